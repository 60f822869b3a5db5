/*
 * Binds the reservation screen's views to the fields of a ReserveNowActivity and sends clicks on
 * seven of those views to its onViewClicked method; unbind undoes both. The constructor looks up
 * each id under a root view, checks the view against the field's declared type and stores it on
 * the target. Views that also take clicks are kept in this object's own fields so their listeners
 * can be removed later. The constructor runs first and unbind runs once after it; a second unbind
 * throws, and between the two calls every bound field on the activity is non-null.
 */
package com.melritix.wsupercar.activity.carport;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.view.DragImageView;
import com.melritix.wsupercar.view.ProportionImageView;

public class ReserveNowActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets this to null, and a null here is how a
     * repeated unbind is detected.
     */
    private ReserveNowActivity target;

    /**
     * Each of these holds a clickable view so unbind can detach its listener. The two address rows
     * can only be reached through these fields, because the activity has no field for them.
     */
    private View ivAppReturnView;
    private View llReserveNowStartTimeView;
    private View llReserveNowEndTimeView;
    private View tvReserveNowPayAmountView;
    private View rlCouponRulesView;
    private View llGetAddressView;
    private View llReturnAddressView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's window. The content view has to be set before this runs, or the lookups find
     * nothing and throw.
     */
    public ReserveNowActivity_ViewBinding(ReserveNowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReserveNowActivity_ViewBinding(final ReserveNowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the quoted field and method text if
        // the id is absent. A layout missing this view therefore fails here at bind time, not
        // later with a null.
        view = Utils.findRequiredView(source, R.id.iv_app_return, "field 'ivAppReturn' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout uses an
        // incompatible class for this id.
        target.ivAppReturn = Utils.castView(view, R.id.iv_app_return, "field 'ivAppReturn'", ImageView.class);
        ivAppReturnView = view;
        // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
        // thread, so a quick double tap reaches onViewClicked once. doClick passes the tapped view
        // so the activity can tell the click sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. Here the element
        // must be a ProportionImageView or a subclass of it.
        target.imageReserveNowIcon = Utils.findRequiredViewAsType(source, R.id.image_reserve_now_icon, "field 'imageReserveNowIcon'", ProportionImageView.class);
        target.tvReserveNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_price, "field 'tvReserveNowPrice'", TextView.class);
        target.tvReserveNowName = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_name, "field 'tvReserveNowName'", TextView.class);
        target.tvReserveNowIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_introduction, "field 'tvReserveNowIntroduction'", TextView.class);
        // The start and end time rows use the same handler as the back button. onViewClicked must
        // branch on the view id across all seven click sources bound in this constructor.
        view = Utils.findRequiredView(source, R.id.ll_reserve_now_start_time, "field 'llReserveNowStartTime' and method 'onViewClicked'");
        target.llReserveNowStartTime = Utils.castView(view, R.id.ll_reserve_now_start_time, "field 'llReserveNowStartTime'", LinearLayout.class);
        llReserveNowStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReserveNowStartDayTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_start_day_time, "field 'tvReserveNowStartDayTime'", TextView.class);
        target.tvReserveNowStartHourTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_start_hour_time, "field 'tvReserveNowStartHourTime'", TextView.class);
        target.tvReserveNowSelectDays = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_select_days, "field 'tvReserveNowSelectDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_reserve_now_end_time, "field 'llReserveNowEndTime' and method 'onViewClicked'");
        target.llReserveNowEndTime = Utils.castView(view, R.id.ll_reserve_now_end_time, "field 'llReserveNowEndTime'", LinearLayout.class);
        llReserveNowEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReserveNowEndDayTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_end_day_time, "field 'tvReserveNowEndDayTime'", TextView.class);
        target.tvReserveNowEndHourTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_end_hour_time, "field 'tvReserveNowEndHourTime'", TextView.class);
        target.tvReserveNowGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_get_address, "field 'tvReserveNowGetAddress'", TextView.class);
        target.tvReserveNowReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_return_address, "field 'tvReserveNowReturnAddress'", TextView.class);
        target.tvReserveNowSpecialOffers = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_special_offers, "field 'tvReserveNowSpecialOffers'", TextView.class);
        target.tvReserveNowDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_discount_amount, "field 'tvReserveNowDiscountAmount'", TextView.class);
        // The pay amount text is both a field and a click source, so unbind clears it twice: once
        // as an activity field and once as a kept listener view.
        view = Utils.findRequiredView(source, R.id.tv_reserve_now_pay_amount, "field 'tvReserveNowPayAmount' and method 'onViewClicked'");
        target.tvReserveNowPayAmount = Utils.castView(view, R.id.tv_reserve_now_pay_amount, "field 'tvReserveNowPayAmount'", TextView.class);
        tvReserveNowPayAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReserveCarRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_rent_price, "field 'tvReserveCarRentPrice'", TextView.class);
        target.tvReserveCarCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_cash_price, "field 'tvReserveCarCashPrice'", TextView.class);
        target.tvReserveBreakRulesCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_break_rules_cash_price, "field 'tvReserveBreakRulesCashPrice'", TextView.class);
        target.tvReserveCarCashType = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_cash_type, "field 'tvReserveCarCashType'", TextView.class);
        target.tvReserveCarCashDeductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_cash_deduction_price, "field 'tvReserveCarCashDeductionPrice'", TextView.class);
        target.tvReserveBreakRulesType = Utils.findRequiredViewAsType(source, R.id.tv_reserve_break_rules_type, "field 'tvReserveBreakRulesType'", TextView.class);
        target.tvReserveCarBreakRulesPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_break_rules_price, "field 'tvReserveCarBreakRulesPrice'", TextView.class);
        target.rlReserveCarCashDeduction = Utils.findRequiredViewAsType(source, R.id.rl_reserve_car_cash_deduction, "field 'rlReserveCarCashDeduction'", RelativeLayout.class);
        target.rlReserveCarBreakRules = Utils.findRequiredViewAsType(source, R.id.rl_reserve_car_break_rules, "field 'rlReserveCarBreakRules'", RelativeLayout.class);
        // The field name differs from the id it is filled from. The mapping goes by id, so the
        // layout must keep txt_reserve_car_vip_discount_title whatever the field is called.
        target.txtCarDetailsDiscountTitle = Utils.findRequiredViewAsType(source, R.id.txt_reserve_car_vip_discount_title, "field 'txtCarDetailsDiscountTitle'", TextView.class);
        target.llCarDetailsDiscountContent = Utils.findRequiredViewAsType(source, R.id.ll_reserve_car_vip_discount_content, "field 'llCarDetailsDiscountContent'", LinearLayout.class);
        target.tvReserveCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_total_price, "field 'tvReserveCarTotalPrice'", TextView.class);
        target.linearInstallmentDetail = Utils.findRequiredViewAsType(source, R.id.linear_installment_detail, "field 'linearInstallmentDetail'", LinearLayout.class);
        target.imgInstallmentDetail = Utils.findRequiredViewAsType(source, R.id.img_installment_detail, "field 'imgInstallmentDetail'", ImageView.class);
        target.cbInstallmentDetail = Utils.findRequiredViewAsType(source, R.id.cb_installment_detail, "field 'cbInstallmentDetail'", CheckBox.class);
        // Three installment rows are bound one by one, each with a container, a name text, a
        // content text and a type image. A further row would need matching ids in the layout and a
        // matching block in unbind.
        target.linearInstallment1 = Utils.findRequiredViewAsType(source, R.id.linear_installment_1, "field 'linearInstallment1'", LinearLayout.class);
        target.txtNameInstallment1 = Utils.findRequiredViewAsType(source, R.id.txt_name_installment_1, "field 'txtNameInstallment1'", TextView.class);
        target.txtContentInstallment1 = Utils.findRequiredViewAsType(source, R.id.txt_content_installment_1, "field 'txtContentInstallment1'", TextView.class);
        target.imgTypeInstallment1 = Utils.findRequiredViewAsType(source, R.id.img_type_installment_1, "field 'imgTypeInstallment1'", ImageView.class);
        target.linearInstallment2 = Utils.findRequiredViewAsType(source, R.id.linear_installment_2, "field 'linearInstallment2'", LinearLayout.class);
        target.txtNameInstallment2 = Utils.findRequiredViewAsType(source, R.id.txt_name_installment_2, "field 'txtNameInstallment2'", TextView.class);
        target.txtContentInstallment2 = Utils.findRequiredViewAsType(source, R.id.txt_content_installment_2, "field 'txtContentInstallment2'", TextView.class);
        target.imgTypeInstallment2 = Utils.findRequiredViewAsType(source, R.id.img_type_installment_2, "field 'imgTypeInstallment2'", ImageView.class);
        target.linearInstallment3 = Utils.findRequiredViewAsType(source, R.id.linear_installment_3, "field 'linearInstallment3'", LinearLayout.class);
        target.txtNameInstallment3 = Utils.findRequiredViewAsType(source, R.id.txt_name_installment_3, "field 'txtNameInstallment3'", TextView.class);
        target.txtContentInstallment3 = Utils.findRequiredViewAsType(source, R.id.txt_content_installment_3, "field 'txtContentInstallment3'", TextView.class);
        target.imgTypeInstallment3 = Utils.findRequiredViewAsType(source, R.id.img_type_installment_3, "field 'imgTypeInstallment3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_coupon_rules, "field 'rlCouponRules' and method 'onViewClicked'");
        target.rlCouponRules = Utils.castView(view, R.id.rl_coupon_rules, "field 'rlCouponRules'", RelativeLayout.class);
        rlCouponRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCouponRulesPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rules_price, "field 'tvCouponRulesPrice'", TextView.class);
        // DragImageView is a custom class, and the cast throws if the layout declares a different
        // view class for this id.
        target.divServiceDetail = Utils.findRequiredViewAsType(source, R.id.div_service_detail, "field 'divServiceDetail'", DragImageView.class);
        // The get and return address rows have only a click binding. The activity gets no field
        // for them, so the description text names just the method.
        view = Utils.findRequiredView(source, R.id.ll_get_address, "method 'onViewClicked'");
        llGetAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_return_address, "method 'onViewClicked'");
        llReturnAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared. The field resets below
        // still reach the activity, while any later unbind sees null and throws.
        ReserveNowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity so it stops referencing the view tree. Code in
        // the activity that touches these fields after unbinding gets a NullPointerException.
        target.ivAppReturn = null;
        target.imageReserveNowIcon = null;
        target.tvReserveNowPrice = null;
        target.tvReserveNowName = null;
        target.tvReserveNowIntroduction = null;
        target.llReserveNowStartTime = null;
        target.tvReserveNowStartDayTime = null;
        target.tvReserveNowStartHourTime = null;
        target.tvReserveNowSelectDays = null;
        target.llReserveNowEndTime = null;
        target.tvReserveNowEndDayTime = null;
        target.tvReserveNowEndHourTime = null;
        target.tvReserveNowGetAddress = null;
        target.tvReserveNowReturnAddress = null;
        target.tvReserveNowSpecialOffers = null;
        target.tvReserveNowDiscountAmount = null;
        target.tvReserveNowPayAmount = null;
        target.tvReserveCarRentPrice = null;
        target.tvReserveCarCashPrice = null;
        target.tvReserveBreakRulesCashPrice = null;
        target.tvReserveCarCashType = null;
        target.tvReserveCarCashDeductionPrice = null;
        target.tvReserveBreakRulesType = null;
        target.tvReserveCarBreakRulesPrice = null;
        target.rlReserveCarCashDeduction = null;
        target.rlReserveCarBreakRules = null;
        target.txtCarDetailsDiscountTitle = null;
        target.llCarDetailsDiscountContent = null;
        target.tvReserveCarTotalPrice = null;
        target.linearInstallmentDetail = null;
        target.imgInstallmentDetail = null;
        target.cbInstallmentDetail = null;
        target.linearInstallment1 = null;
        target.txtNameInstallment1 = null;
        target.txtContentInstallment1 = null;
        target.imgTypeInstallment1 = null;
        target.linearInstallment2 = null;
        target.txtNameInstallment2 = null;
        target.txtContentInstallment2 = null;
        target.imgTypeInstallment2 = null;
        target.linearInstallment3 = null;
        target.txtNameInstallment3 = null;
        target.txtContentInstallment3 = null;
        target.imgTypeInstallment3 = null;
        target.rlCouponRules = null;
        target.tvCouponRulesPrice = null;
        target.divServiceDetail = null;

        // Listeners are removed through the kept views, not the activity's fields, because two of
        // the seven have no activity field. Each anonymous listener references the activity, so
        // leaving one attached would keep the activity reachable from that view.
        ivAppReturnView.setOnClickListener(null);
        ivAppReturnView = null;
        llReserveNowStartTimeView.setOnClickListener(null);
        llReserveNowStartTimeView = null;
        llReserveNowEndTimeView.setOnClickListener(null);
        llReserveNowEndTimeView = null;
        tvReserveNowPayAmountView.setOnClickListener(null);
        tvReserveNowPayAmountView = null;
        rlCouponRulesView.setOnClickListener(null);
        rlCouponRulesView = null;
        llGetAddressView.setOnClickListener(null);
        llGetAddressView = null;
        llReturnAddressView.setOnClickListener(null);
        llReturnAddressView = null;
    }
}
