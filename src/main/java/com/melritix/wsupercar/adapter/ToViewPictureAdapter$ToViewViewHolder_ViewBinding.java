/*
 * Connects a ToViewPictureAdapter.ToViewViewHolder to its single image view by id and clears that
 * field on unbind. A second unbind throws because the stored holder is already null.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.myview.MyImageView;

public class ToViewPictureAdapter$ToViewViewHolder_ViewBinding implements Unbinder {
  private ToViewPictureAdapter.ToViewViewHolder target;

  public ToViewPictureAdapter$ToViewViewHolder_ViewBinding(ToViewPictureAdapter.ToViewViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view found is not a MyImageView.
    target.imgContentToView = Utils.findRequiredViewAsType(source, R.id.img_content_to_view, "field 'imgContentToView'", MyImageView.class);
  }

  @Override
  public void unbind() {
    ToViewPictureAdapter.ToViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContentToView = null;
  }
}
