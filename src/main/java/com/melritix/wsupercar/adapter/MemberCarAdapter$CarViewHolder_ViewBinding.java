/*
 * Binds the car image and the overlay image of a member car row holder by resource id, failing
 * when a view is missing. unbind nulls both fields and throws if it is called again.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class MemberCarAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private MemberCarAdapter.CarViewHolder target;

  public MemberCarAdapter$CarViewHolder_ViewBinding(MemberCarAdapter.CarViewHolder target,
      View source) {
    this.target = target;

    target.imgMemberCar = Utils.findRequiredViewAsType(source, R.id.img_member_car, "field 'imgMemberCar'", ImageView.class);
    target.imgOverCar = Utils.findRequiredViewAsType(source, R.id.img_over_car, "field 'imgOverCar'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberCarAdapter.CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMemberCar = null;
    target.imgOverCar = null;
  }
}
