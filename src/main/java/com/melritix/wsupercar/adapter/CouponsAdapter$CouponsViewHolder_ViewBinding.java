/*
 * Looks up the nine views of a CouponsAdapter.CouponsViewHolder (seven TextViews and two
 * LinearLayouts) in a row view and stores them in the holder's fields, and unbind sets them back
 * to null. The holder's ButterKnife.bind call creates this binding, so the ids here must match the
 * item layout that CouponsAdapter inflates.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class CouponsAdapter$CouponsViewHolder_ViewBinding implements Unbinder {
  private CouponsAdapter.CouponsViewHolder target;

  public CouponsAdapter$CouponsViewHolder_ViewBinding(CouponsAdapter.CouponsViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // or the view has another type, so a layout change fails as soon as a row is created rather
    // than later when it is bound.
    target.txtMoneyCoupons = Utils.findRequiredViewAsType(source, R.id.txt_money_coupons, "field 'txtMoneyCoupons'", TextView.class);
    target.txtTypeCoupons = Utils.findRequiredViewAsType(source, R.id.txt_type_coupons, "field 'txtTypeCoupons'", TextView.class);
    target.txtStyleCoupons = Utils.findRequiredViewAsType(source, R.id.txt_style_coupons, "field 'txtStyleCoupons'", TextView.class);
    target.txtDisCoupons = Utils.findRequiredViewAsType(source, R.id.txt_dis_coupons, "field 'txtDisCoupons'", TextView.class);
    target.txtTimeCoupons = Utils.findRequiredViewAsType(source, R.id.txt_time_coupons, "field 'txtTimeCoupons'", TextView.class);
    target.txtRightCoupons = Utils.findRequiredViewAsType(source, R.id.txt_right_coupons, "field 'txtRightCoupons'", TextView.class);
    target.txtLeftCoupons = Utils.findRequiredViewAsType(source, R.id.txt_left_coupons, "field 'txtLeftCoupons'", TextView.class);
    target.linearLeftCoupons = Utils.findRequiredViewAsType(source, R.id.linear_left_coupons, "field 'linearLeftCoupons'", LinearLayout.class);
    target.linearRightCoupons = Utils.findRequiredViewAsType(source, R.id.linear_right_coupons, "field 'linearRightCoupons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponsAdapter.CouponsViewHolder target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields back at null, the holder cannot be bound to data again without a new
    // binding.
    target.txtMoneyCoupons = null;
    target.txtTypeCoupons = null;
    target.txtStyleCoupons = null;
    target.txtDisCoupons = null;
    target.txtTimeCoupons = null;
    target.txtRightCoupons = null;
    target.txtLeftCoupons = null;
    target.linearLeftCoupons = null;
    target.linearRightCoupons = null;
  }
}
