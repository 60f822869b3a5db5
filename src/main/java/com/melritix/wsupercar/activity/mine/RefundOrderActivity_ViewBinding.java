/*
 * Connects RefundOrderActivity's annotated fields to views in its layout and sends clicks on the
 * back and cancel views to onViewClicked. The constructor looks up each view by id and stores it
 * on the activity. The two clickable views are also kept here so unbind can remove their
 * listeners. unbind clears all of these references and may only be called once.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  /**
   * These hold the two views that have listeners, so unbind can detach them later.
   */
  private View ivAppRetuenView;
  private View txtClickRefundView;

  /**
   * Uses the window's decor view as the root for lookups, so the content view must already be set
   * when this runs.
   */
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderActivity_ViewBinding(final RefundOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenView = view;
    // The debouncing listener ignores a quick second tap and passes each accepted click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imgHeadRefund = Utils.findRequiredViewAsType(source, R.id.img_head_refund, "field 'imgHeadRefund'", ImageView.class);
    target.txtNameRefund = Utils.findRequiredViewAsType(source, R.id.txt_name_refund, "field 'txtNameRefund'", TextView.class);
    target.txtSubHeadRefund = Utils.findRequiredViewAsType(source, R.id.txt_sub_head_refund, "field 'txtSubHeadRefund'", TextView.class);
    target.txtMoneyRefund = Utils.findRequiredViewAsType(source, R.id.txt_money_refund, "field 'txtMoneyRefund'", TextView.class);
    target.txtTimeRefund = Utils.findRequiredViewAsType(source, R.id.txt_time_refund, "field 'txtTimeRefund'", TextView.class);
    // txtDepositRefund is bound like the others, even though setDetail does not write to it.
    target.txtDepositRefund = Utils.findRequiredViewAsType(source, R.id.txt_deposit_refund, "field 'txtDepositRefund'", TextView.class);
    target.txtOrderNumRefund = Utils.findRequiredViewAsType(source, R.id.txt_order_num_refund, "field 'txtOrderNumRefund'", TextView.class);
    target.txtInstructionsSpan = Utils.findRequiredViewAsType(source, R.id.txt_instructions_span, "field 'txtInstructionsSpan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_click_refund, "field 'txtClickRefund' and method 'onViewClicked'");
    target.txtClickRefund = Utils.castView(view, R.id.txt_click_refund, "field 'txtClickRefund'", TextView.class);
    txtClickRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPayThom = Utils.findRequiredViewAsType(source, R.id.txt_pay_thom, "field 'txtPayThom'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrderActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.imgHeadRefund = null;
    target.txtNameRefund = null;
    target.txtSubHeadRefund = null;
    target.txtMoneyRefund = null;
    target.txtTimeRefund = null;
    target.txtDepositRefund = null;
    target.txtOrderNumRefund = null;
    target.txtInstructionsSpan = null;
    target.txtClickRefund = null;
    target.txtPayThom = null;

    // Removing the listeners lets go of the anonymous listeners, which hold the activity.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
    txtClickRefundView.setOnClickListener(null);
    txtClickRefundView = null;
  }
}
