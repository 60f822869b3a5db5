/*
 * Binds JourneyDetailActivity's views into its fields and sends clicks on four of them (back
 * arrow, pay, refund, consult service) to the activity's onViewClicked, then undoes all of it in
 * unbind. The constructor looks up every id under one root view and casts each result to the
 * field's type. The four clickable views are also kept in private fields, so unbind can detach
 * their listeners after the activity's own fields are nulled. One instance binds once and unbinds
 * at most once; a second unbind throws.
 */
package com.melritix.wsupercar.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;

public class JourneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and that null is how a repeated unbind is detected.
   */
  private JourneyDetailActivity target;

  /**
   * Kept apart from target.ivAppRetuen so unbind can still reach this view to remove its listener
   * after the target fields are cleared; the three view fields below serve the same purpose.
   */
  private View ivAppRetuenView;

  private View goToPayView;

  private View refundOrderView;

  private View consultServiceView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the content view must already be set, or every required lookup fails.
   */
  public JourneyDetailActivity_ViewBinding(JourneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JourneyDetailActivity_ViewBinding(final JourneyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message that ButterKnife throws when
    // the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    // castView fails if the view under this id is not an ImageView, so the layout and the field
    // type must agree.
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, so the activity has to tell them apart by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and it attaches no
    // listener; display-only views are bound this way.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'mGoToPay' and method 'onViewClicked'");
    target.mGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'mGoToPay'", TextView.class);
    goToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_order_wait_pay, "field 'tvOrderWaitPay'", TextView.class);
    target.tvOrderRemendInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_remend_info, "field 'tvOrderRemendInfo'", TextView.class);
    target.rlJourenyDetailsStatus = Utils.findRequiredViewAsType(source, R.id.rl_joureny_details_status, "field 'rlJourenyDetailsStatus'", RelativeLayout.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvRentCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_car_price, "field 'tvRentCarPrice'", TextView.class);
    target.tvRentCarType = Utils.findRequiredViewAsType(source, R.id.tv_rent_car_type, "field 'tvRentCarType'", TextView.class);
    target.tvCarIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_car_introduce, "field 'tvCarIntroduce'", TextView.class);
    target.mPointStart = Utils.findRequiredViewAsType(source, R.id.tv_order_point_start, "field 'mPointStart'", TextView.class);
    target.mStartLine = Utils.findRequiredViewAsType(source, R.id.tv_order_start_line, "field 'mStartLine'", TextView.class);
    target.mEndLine = Utils.findRequiredViewAsType(source, R.id.tv_order_end_line, "field 'mEndLine'", TextView.class);
    target.mPointEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_point_end, "field 'mPointEnd'", TextView.class);
    target.tvOrderJourenyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_joureny_start_time, "field 'tvOrderJourenyStartTime'", TextView.class);
    target.tvOrderStartAddres = Utils.findRequiredViewAsType(source, R.id.tv_order_start_addres, "field 'tvOrderStartAddres'", TextView.class);
    target.tvOrderJourenyEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_joureny_end_time, "field 'tvOrderJourenyEndTime'", TextView.class);
    target.tvOrderEndAddres = Utils.findRequiredViewAsType(source, R.id.tv_order_end_addres, "field 'tvOrderEndAddres'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvCarRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_rent_price, "field 'tvCarRentPrice'", TextView.class);
    target.tvCarCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_cash_price, "field 'tvCarCashPrice'", TextView.class);
    target.tvBreakRulesCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_break_rules_cash_price, "field 'tvBreakRulesCashPrice'", TextView.class);
    target.tvJourenyDetailsCashPledgeVip = Utils.findRequiredViewAsType(source, R.id.tv_joureny_details_cash_pledge_vip, "field 'tvJourenyDetailsCashPledgeVip'", TextView.class);
    target.tvJourenyDetailsCashPledgePrice = Utils.findRequiredViewAsType(source, R.id.tv_joureny_details_cash_pledge_price, "field 'tvJourenyDetailsCashPledgePrice'", TextView.class);
    target.rlJourenyDetailsCashPledge = Utils.findRequiredViewAsType(source, R.id.rl_joureny_details_cash_pledge, "field 'rlJourenyDetailsCashPledge'", RelativeLayout.class);
    target.tvJourenyDetailsBreakRulesVip = Utils.findRequiredViewAsType(source, R.id.tv_joureny_details_break_rules_vip, "field 'tvJourenyDetailsBreakRulesVip'", TextView.class);
    target.tvJourenyDetailsBreakRulesPrice = Utils.findRequiredViewAsType(source, R.id.tv_joureny_details_break_rules_price, "field 'tvJourenyDetailsBreakRulesPrice'", TextView.class);
    target.rlJourenyDetailsBreakRules = Utils.findRequiredViewAsType(source, R.id.rl_joureny_details_break_rules, "field 'rlJourenyDetailsBreakRules'", RelativeLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    // The refund view is both a field and a click source, so it goes through the same find, cast,
    // store and listen steps as the back arrow.
    view = Utils.findRequiredView(source, R.id.txt_refund_order, "field 'txtRefundOrder' and method 'onViewClicked'");
    target.txtRefundOrder = Utils.castView(view, R.id.txt_refund_order, "field 'txtRefundOrder'", TextView.class);
    refundOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The consult-service view is the last clickable view; a click on it also reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_consult_service, "field 'mConsultService' and method 'onViewClicked'");
    target.mConsultService = Utils.castView(view, R.id.tv_consult_service, "field 'mConsultService'", TextView.class);
    consultServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before any clearing, so a second call hits the
   * null check and throws.
   */
  @Override
  public void unbind() {
    JourneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views once the binding is
    // released.
    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.mGoToPay = null;
    target.tvOrderWaitPay = null;
    target.tvOrderRemendInfo = null;
    target.rlJourenyDetailsStatus = null;
    target.ivCarImage = null;
    target.tvRentCarPrice = null;
    target.tvRentCarType = null;
    target.tvCarIntroduce = null;
    target.mPointStart = null;
    target.mStartLine = null;
    target.mEndLine = null;
    target.mPointEnd = null;
    target.tvOrderJourenyStartTime = null;
    target.tvOrderStartAddres = null;
    target.tvOrderJourenyEndTime = null;
    target.tvOrderEndAddres = null;
    target.tvRentTime = null;
    target.tvCarRentPrice = null;
    target.tvCarCashPrice = null;
    target.tvBreakRulesCashPrice = null;
    target.tvJourenyDetailsCashPledgeVip = null;
    target.tvJourenyDetailsCashPledgePrice = null;
    target.rlJourenyDetailsCashPledge = null;
    target.tvJourenyDetailsBreakRulesVip = null;
    target.tvJourenyDetailsBreakRulesPrice = null;
    target.rlJourenyDetailsBreakRules = null;
    target.tvOrderNumber = null;
    target.tvReserveTime = null;
    target.tvOrderRemark = null;
    target.txtRefundOrder = null;
    target.mConsultService = null;

    // The anonymous listeners capture the final target parameter, so removing them drops the
    // view-to-activity reference that would otherwise outlive the unbind.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
    goToPayView.setOnClickListener(null);
    goToPayView = null;
    refundOrderView.setOnClickListener(null);
    refundOrderView = null;
    consultServiceView.setOnClickListener(null);
    consultServiceView = null;
  }
}
