/*
 * Binds the bill details screen's views to the activity's fields: back icon, title, type, car
 * name, amount, status, pay method, order id, create time and remark. unbind sets all of them back
 * to null. Each lookup uses the required-view helper, so a missing id or wrong view class fails
 * while the binding is built.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    this.target = target;

    target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mBillDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_type, "field 'mBillDetailsType'", TextView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_car_name, "field 'mCarName'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_money, "field 'mMoney'", TextView.class);
    target.mDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_status, "field 'mDetailsStatus'", TextView.class);
    target.mPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mPayMethod'", TextView.class);
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_id, "field 'mOrderId'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mCreateTime'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // target acts as a bound flag: once it is cleared, any further unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppReturn = null;
    target.mAppTitle = null;
    target.mBillDetailsType = null;
    target.mCarName = null;
    target.mMoney = null;
    target.mDetailsStatus = null;
    target.mPayMethod = null;
    target.mOrderId = null;
    target.mCreateTime = null;
    target.mRemark = null;
  }
}
