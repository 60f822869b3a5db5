/*
 * Connects a message row holder to its icon, unread marker, title, body and time views, and clears
 * those references on unbind. Construction looks up each view by id; unbind may be called only
 * once.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageViewHolder target;

  /**
   * Lookups are required and typed, so a row layout lacking one of these ids, or holding another
   * view class, fails here.
   */
  public MessageAdapter$MessageViewHolder_ViewBinding(MessageAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    target.imgTypeMessageItem = Utils.findRequiredViewAsType(source, R.id.img_type_message_item, "field 'imgTypeMessageItem'", ImageView.class);
    target.txtTypeReadItem = Utils.findRequiredViewAsType(source, R.id.txt_type_read_item, "field 'txtTypeReadItem'", TextView.class);
    target.txtTitleItem = Utils.findRequiredViewAsType(source, R.id.txt_title_item, "field 'txtTitleItem'", TextView.class);
    target.txtContentItem = Utils.findRequiredViewAsType(source, R.id.txt_content_item, "field 'txtContentItem'", TextView.class);
    target.txtCreateTimeMessage = Utils.findRequiredViewAsType(source, R.id.txt_create_time_message, "field 'txtCreateTimeMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.MessageViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTypeMessageItem = null;
    target.txtTypeReadItem = null;
    target.txtTitleItem = null;
    target.txtContentItem = null;
    target.txtCreateTimeMessage = null;
  }
}
