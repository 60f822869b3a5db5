/*
 * Connects the four views of an ApplyRefundViewHolder to their ids in a row view and releases them
 * again on unbind. This binding is created by the holder's ButterKnife.bind call.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class ApplyRefundAdapter$ApplyRefundViewHolder_ViewBinding implements Unbinder {
  private ApplyRefundAdapter.ApplyRefundViewHolder target;

  public ApplyRefundAdapter$ApplyRefundViewHolder_ViewBinding(
      ApplyRefundAdapter.ApplyRefundViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // from the row or the view has another type.
    target.imgAddPhoto = Utils.findRequiredViewAsType(source, R.id.img_add_photo_item, "field 'imgAddPhoto'", ImageView.class);
    target.imgDeletePhoto = Utils.findRequiredViewAsType(source, R.id.img_delete_photo, "field 'imgDeletePhoto'", ImageView.class);
    target.rlAddPhotoItem = Utils.findRequiredViewAsType(source, R.id.rl_add_photo_item, "field 'rlAddPhotoItem'", RelativeLayout.class);
    target.flAddPhoto = Utils.findRequiredViewAsType(source, R.id.fl_add_Photo, "field 'flAddPhoto'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRefundAdapter.ApplyRefundViewHolder target = this.target;
    // Unbind may run only once, because a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null and must not be used.
    target.imgAddPhoto = null;
    target.imgDeletePhoto = null;
    target.rlAddPhotoItem = null;
    target.flAddPhoto = null;
  }
}
