/*
 * Binds the five TextViews of a CarDetailsPriceAdater.ViewHolder, which are the time label and
 * four member price columns, from a row view, and clears them again on unbind. The holder's
 * constructor call to ButterKnife.bind creates this binding, so these ids must exist in the price
 * item layout.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class CarDetailsPriceAdater$ViewHolder_ViewBinding implements Unbinder {
  private com.melritix.wsupercar.adapter.CarDetailsPriceAdater.ViewHolder target;

  public CarDetailsPriceAdater$ViewHolder_ViewBinding(
      CarDetailsPriceAdater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // found is not a TextView, so a layout mismatch shows up as soon as the first row is inflated.
    target.tvCarDetailsPriceTime = Utils.findRequiredViewAsType(source, R.id.tv_car_details_price_time, "field 'tvCarDetailsPriceTime'", TextView.class);
    target.tvCarDetailsPriceMemberOne = Utils.findRequiredViewAsType(source, R.id.tv_car_details_price_member_one, "field 'tvCarDetailsPriceMemberOne'", TextView.class);
    target.tvCarDetailsPriceMemberTwo = Utils.findRequiredViewAsType(source, R.id.tv_car_details_price_member_two, "field 'tvCarDetailsPriceMemberTwo'", TextView.class);
    target.tvCarDetailsPriceMemberThree = Utils.findRequiredViewAsType(source, R.id.tv_car_details_price_member_three, "field 'tvCarDetailsPriceMemberThree'", TextView.class);
    target.tvCarDetailsPriceMemberFour = Utils.findRequiredViewAsType(source, R.id.tv_car_details_price_member_four, "field 'tvCarDetailsPriceMemberFour'", TextView.class);
  }

  @Override
  public void unbind() {
    com.melritix.wsupercar.adapter.CarDetailsPriceAdater.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the references are dropped, the holder's fields are null and the holder can no longer
    // set text.
    target.tvCarDetailsPriceTime = null;
    target.tvCarDetailsPriceMemberOne = null;
    target.tvCarDetailsPriceMemberTwo = null;
    target.tvCarDetailsPriceMemberThree = null;
    target.tvCarDetailsPriceMemberFour = null;
  }
}
