/*
 * Connects a SelectCouponsAdapter.CouponsViewHolder to the views of its row. The constructor looks
 * up ten views by id in the given source view and stores each one in the holder's matching field,
 * and unbind sets those fields back to null. The holder reference is kept only until unbind, which
 * may be called at most once, and the binding object keeps no other state.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class SelectCouponsAdapter$CouponsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private SelectCouponsAdapter.CouponsViewHolder target;

  public SelectCouponsAdapter$CouponsViewHolder_ViewBinding(SelectCouponsAdapter.CouponsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the requested
    // class; the quoted field name is used only in that error message.
    target.txtMoneyCoupons = Utils.findRequiredViewAsType(source, R.id.txt_money_coupons, "field 'txtMoneyCoupons'", TextView.class);
    target.txtTypeCoupons = Utils.findRequiredViewAsType(source, R.id.txt_type_coupons, "field 'txtTypeCoupons'", TextView.class);
    target.txtStyleCoupons = Utils.findRequiredViewAsType(source, R.id.txt_style_coupons, "field 'txtStyleCoupons'", TextView.class);
    target.txtDisCoupons = Utils.findRequiredViewAsType(source, R.id.txt_dis_coupons, "field 'txtDisCoupons'", TextView.class);
    target.txtTimeCoupons = Utils.findRequiredViewAsType(source, R.id.txt_time_coupons, "field 'txtTimeCoupons'", TextView.class);
    target.txtRightCoupons = Utils.findRequiredViewAsType(source, R.id.txt_right_coupons, "field 'txtRightCoupons'", TextView.class);
    target.txtLeftCoupons = Utils.findRequiredViewAsType(source, R.id.txt_left_coupons, "field 'txtLeftCoupons'", TextView.class);
    target.imgCouponSelect = Utils.findRequiredViewAsType(source, R.id.img_coupon_select, "field 'imgCouponSelect'", ImageView.class);
    target.linearLeftCoupons = Utils.findRequiredViewAsType(source, R.id.linear_left_coupons, "field 'linearLeftCoupons'", LinearLayout.class);
    target.linearRightCoupons = Utils.findRequiredViewAsType(source, R.id.linear_right_coupons, "field 'linearRightCoupons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCouponsAdapter.CouponsViewHolder target = this.target;
    // A second unbind finds the field already null and throws instead of clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMoneyCoupons = null;
    target.txtTypeCoupons = null;
    target.txtStyleCoupons = null;
    target.txtDisCoupons = null;
    target.txtTimeCoupons = null;
    target.txtRightCoupons = null;
    target.txtLeftCoupons = null;
    target.imgCouponSelect = null;
    target.linearLeftCoupons = null;
    target.linearRightCoupons = null;
  }
}
