/*
 * Binds MessageActivity's seven view fields to views under a root view. Clicks on iv_app_retuen
 * and txt_clear_title go to the activity's onViewClicked along with the clicked view, so the
 * activity can switch on its id. Both listeners are debouncing. unbind may run only once, and it
 * nulls every field and detaches both listeners.
 */
package com.melritix.wsupercar.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melritix.wsupercar.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Both clickable views are also held here, apart from the activity's fields, so unbind can
   * remove their listeners even after those fields are nulled.
   */
  private View ivAppRetuenView;

  private View txtClearTitleView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The same view backs a field and a click handler, so it is found once and cast separately. A
    // missing view or a wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked tells the two sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAppRight = Utils.findRequiredViewAsType(source, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_clear_title, "field 'txtClearTitle' and method 'onViewClicked'");
    target.txtClearTitle = Utils.castView(view, R.id.txt_clear_title, "field 'txtClearTitle'", TextView.class);
    txtClearTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.txtMessageNoData = Utils.findRequiredViewAsType(source, R.id.txt_message_no_data, "field 'txtMessageNoData'", TextView.class);
    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.txtClearTitle = null;
    target.rvMessage = null;
    target.txtMessageNoData = null;
    target.srlMessage = null;

    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
    txtClearTitleView.setOnClickListener(null);
    txtClearTitleView = null;
  }
}
