/*
 * Connects the three text views and the container layout of a rent instalment row to the
 * PayDetailViewHolder fields. Each view is looked up by id and its class checked, and a mismatch
 * throws with the field's name. unbind nulls all four fields and the target, so a repeated unbind
 * throws because the target is already null.
 */
package com.melritix.wsupercar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class PayDetailAdapter$PayDetailViewHolder_ViewBinding implements Unbinder {
  private PayDetailAdapter.PayDetailViewHolder target;

  public PayDetailAdapter$PayDetailViewHolder_ViewBinding(PayDetailAdapter.PayDetailViewHolder target,
      View source) {
    this.target = target;

    target.txtTitlePayDetailItem = Utils.findRequiredViewAsType(source, R.id.txt_title_pay_detail_item, "field 'txtTitlePayDetailItem'", TextView.class);
    target.txtMoneyPayDetailItem = Utils.findRequiredViewAsType(source, R.id.txt_money_pay_detail_item, "field 'txtMoneyPayDetailItem'", TextView.class);
    target.txtTimePayDetailItem = Utils.findRequiredViewAsType(source, R.id.txt_time_pay_detail_item, "field 'txtTimePayDetailItem'", TextView.class);
    // The container is requested as a LinearLayout, so the row layout must declare it with that
    // class or a subclass.
    target.linearPayDetail = Utils.findRequiredViewAsType(source, R.id.linear_pay_detail, "field 'linearPayDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailAdapter.PayDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitlePayDetailItem = null;
    target.txtMoneyPayDetailItem = null;
    target.txtTimePayDetailItem = null;
    target.linearPayDetail = null;
  }
}
