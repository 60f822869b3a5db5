/*
 * Fills the five view fields of a CreateAddPhotoViewHolder from its inflated item view and clears
 * them again on unbind. The holder's constructor starts this through ButterKnife.bind. The binding
 * keeps a reference to the holder until unbind runs once.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class CreateAddPhotoAdapter$CreateAddPhotoViewHolder_ViewBinding implements Unbinder {
  private CreateAddPhotoAdapter.CreateAddPhotoViewHolder target;

  @UiThread
  public CreateAddPhotoAdapter$CreateAddPhotoViewHolder_ViewBinding(
      CreateAddPhotoAdapter.CreateAddPhotoViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the found view to the given class.
    // ButterKnife throws if the id is absent, and the quoted field name appears in the error
    // message.
    target.imgAddPhoto = Utils.findRequiredViewAsType(source, R.id.img_add_photo_item, "field 'imgAddPhoto'", ImageView.class);
    target.imgDeletePhoto = Utils.findRequiredViewAsType(source, R.id.img_delete_photo, "field 'imgDeletePhoto'", ImageView.class);
    target.rlAddPhotoItem = Utils.findRequiredViewAsType(source, R.id.rl_add_photo_item, "field 'rlAddPhotoItem'", RelativeLayout.class);
    target.flAddPhoto = Utils.findRequiredViewAsType(source, R.id.fl_add_Photo, "field 'flAddPhoto'", ConstraintLayout.class);
    target.flBaseItem = Utils.findRequiredViewAsType(source, R.id.fl_base_item, "field 'flBaseItem'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAddPhotoAdapter.CreateAddPhotoViewHolder target = this.target;
    // Target is cleared before the fields are, so a second unbind call fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAddPhoto = null;
    target.imgDeletePhoto = null;
    target.rlAddPhotoItem = null;
    target.flAddPhoto = null;
    target.flBaseItem = null;
  }
}
