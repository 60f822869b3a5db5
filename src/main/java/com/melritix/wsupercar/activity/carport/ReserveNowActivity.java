/*
 * Runs a car booking flow across the presenter callbacks and the screens this activity starts.
 * Intent extras fix the car, an optional package length in days and two flags. From these,
 * initView seeds default start and end times and asks the presenter for pricing. backBeforeOrder
 * stores the prices and fills the totals. Time picks, coupon results and address results then
 * update shared fields that getDays and calculateCoupon reread. Payment runs onPay, then payA,
 * then the Ping++ result in onActivityResult, then payQue, then goAc, and the order id is kept
 * between those steps.
 */
package com.melritix.wsupercar.activity.carport;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pingplusplus.android.Pingpp;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.mine.PayStatusActivity;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.CreateOrderBean;
import com.melritix.wsupercar.bean.QueryOrderBean;
import com.melritix.wsupercar.bean.ReserveNowBean;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.myview.PayMoneyDialog;
import com.melritix.wsupercar.presenter.carport.ReserveNowPresenter;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.TimeUtil;
import com.melritix.wsupercar.utils.ToastUtils;
import com.melritix.wsupercar.utils.Utils;
import com.melritix.wsupercar.view.DragImageView;
import com.melritix.wsupercar.view.ProportionImageView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Booking screen for one car: the user picks rental start and end times and pickup and return
 * addresses, sees a price that depends on the member rank, and pays the deposit through Ping++.
 * The pricing inputs come from backBeforeOrder, and getDays reads them.
 */
public class ReserveNowActivity extends BaseActivity<ReserveNowPresenter> implements AskServiceDialog.ServiceData, PayMoneyDialog.payListener, ReserveNowPresenter.ReserveNowListener {


    @BindView(R.id.image_reserve_now_icon)
    ProportionImageView imageReserveNowIcon;
    @BindView(R.id.tv_reserve_now_name)
    TextView tvReserveNowName;
    @BindView(R.id.tv_reserve_now_introduction)
    TextView tvReserveNowIntroduction;
    @BindView(R.id.tv_reserve_now_price)
    TextView tvReserveNowPrice;
    @BindView(R.id.tv_reserve_now_start_day_time)
    TextView tvReserveNowStartDayTime;
    @BindView(R.id.tv_reserve_now_start_hour_time)
    TextView tvReserveNowStartHourTime;
    @BindView(R.id.ll_reserve_now_start_time)
    LinearLayout llReserveNowStartTime;
    @BindView(R.id.tv_reserve_now_end_day_time)
    TextView tvReserveNowEndDayTime;
    @BindView(R.id.tv_reserve_now_end_hour_time)
    TextView tvReserveNowEndHourTime;
    @BindView(R.id.ll_reserve_now_end_time)
    LinearLayout llReserveNowEndTime;
    @BindView(R.id.tv_reserve_now_select_days)
    TextView tvReserveNowSelectDays;
    @BindView(R.id.tv_reserve_now_get_address)
    TextView tvReserveNowGetAddress;
    @BindView(R.id.tv_reserve_now_return_address)
    TextView tvReserveNowReturnAddress;
    @BindView(R.id.div_service_detail)
    DragImageView divServiceDetail;
    @BindView(R.id.iv_app_return)
    ImageView ivAppReturn;
    @BindView(R.id.tv_reserve_car_rent_price)
    TextView tvReserveCarRentPrice;
    @BindView(R.id.tv_reserve_car_cash_deduction_price)
    TextView tvReserveCarCashDeductionPrice;
    @BindView(R.id.tv_reserve_car_cash_type)
    TextView tvReserveCarCashType;
    @BindView(R.id.tv_reserve_car_cash_price)
    TextView tvReserveCarCashPrice;
    @BindView(R.id.tv_reserve_car_break_rules_price)
    TextView tvReserveCarBreakRulesPrice;
    @BindView(R.id.tv_reserve_break_rules_cash_price)
    TextView tvReserveBreakRulesCashPrice;
    @BindView(R.id.tv_reserve_car_total_price)
    TextView tvReserveCarTotalPrice;
    @BindView(R.id.rl_reserve_car_cash_deduction)
    RelativeLayout rlReserveCarCashDeduction;
    @BindView(R.id.rl_reserve_car_break_rules)
    RelativeLayout rlReserveCarBreakRules;
    @BindView(R.id.tv_reserve_break_rules_type)
    TextView tvReserveBreakRulesType;
    @BindView(R.id.txt_reserve_car_vip_discount_title)
    TextView txtCarDetailsDiscountTitle;
    @BindView(R.id.ll_reserve_car_vip_discount_content)
    LinearLayout llCarDetailsDiscountContent;
    @BindView(R.id.rl_coupon_rules)
    RelativeLayout rlCouponRules;
    @BindView(R.id.tv_reserve_now_special_offers)
    TextView tvReserveNowSpecialOffers;
    @BindView(R.id.tv_reserve_now_discount_amount)
    TextView tvReserveNowDiscountAmount;
    @BindView(R.id.tv_reserve_now_pay_amount)
    TextView tvReserveNowPayAmount;
    @BindView(R.id.linear_installment_1)
    LinearLayout linearInstallment1;
    @BindView(R.id.linear_installment_2)
    LinearLayout linearInstallment2;
    @BindView(R.id.linear_installment_3)
    LinearLayout linearInstallment3;
    @BindView(R.id.linear_installment_detail)
    LinearLayout linearInstallmentDetail;
    @BindView(R.id.txt_name_installment_1)
    TextView txtNameInstallment1;
    @BindView(R.id.txt_name_installment_2)
    TextView txtNameInstallment2;
    @BindView(R.id.txt_name_installment_3)
    TextView txtNameInstallment3;
    @BindView(R.id.txt_content_installment_1)
    TextView txtContentInstallment1;
    @BindView(R.id.txt_content_installment_2)
    TextView txtContentInstallment2;
    @BindView(R.id.txt_content_installment_3)
    TextView txtContentInstallment3;
    @BindView(R.id.img_type_installment_1)
    ImageView imgTypeInstallment1;
    @BindView(R.id.img_type_installment_2)
    ImageView imgTypeInstallment2;
    @BindView(R.id.img_type_installment_3)
    ImageView imgTypeInstallment3;
    @BindView(R.id.img_installment_detail)
    ImageView imgInstallmentDetail;
    @BindView(R.id.cb_installment_detail)
    CheckBox cbInstallmentDetail;
    @BindView(R.id.tv_coupon_rules_price)
    TextView tvCouponRulesPrice;


    /**
     * Rebuilt on every selectTime call; the picker's own listeners reach it through this field to
     * dismiss it or to submit the chosen date.
     */
    private TimePickerView pvCustomTime;
    /**
     * Empty until backBeforeOrder runs; getDays only prices ranks "0" to "4" and shows a total of
     * 0 for anything else, this empty default included.
     */
    private String memberRankString = "";
    /**
     * Tier prices that calculateRent picks by day count and multiplies by that count, so each acts
     * as a per-day rate.
     */
    private int daily_rental, week_rental, half_month_rental, month_rental;
    /**
     * Multipliers applied to the rent in getDays: member_discount alone for rank "1", both
     * together for ranks "2" to "4".
     */
    private float member_discount, vip_discount;
    /**
     * Added to the total only for ranks "0" and "1"; for ranks "2" to "4" the same amounts are
     * shown as deductions.
     */
    private int deposit;
    private int rules_deposit;
    private String carIDString, introdutionString;
    private Date startDateTime, endDateTime;
    /**
     * Day count sent with the order as text; while it is empty, both the pay button and onPay
     * refuse to go on. It comes from the car_rent extra or from getDays.
     */
    private String reserveDays = "";
    /**
     * reserve is the deposit amount from the server, shown in the pay dialog and sent with the
     * order; orderId is set by payA and later used by payQue and goAc.
     */
    private String reserve, orderId = "";
    /**
     * When non-empty, the booking is a fixed-length package of this many days rather than a free
     * date range.
     */
    private String carRentString;
    /**
     * Span in days that the picker keeps between start and end. It is 1 by default, the package
     * length when car_rent is given, and forced back to 1 for a special car.
     */
    private int ofNumber = 1;
    private String payTitle;

    private PayMoneyDialog payMoneyDialog;

    private AskServiceDialog askServiceDialog;
    /**
     * The string "0" here means no coupon is chosen; once a coupon result sets another id, getDays
     * reapplies the coupon after each recalculation.
     */
    private String coupId = "0";
    private String cate = "0";
    private String amounts = "0";

    private ReserveNowPresenter reserveNowPresenter;

    /**
     * couMoney is the deposit part added on top after any coupon; allMoney is the rental part that
     * coupons are applied to. Both are set by getDays.
     */
    private String couMoney;
    private String allMoney;
    private boolean isSpeicalCar;
    private boolean isToViewCar;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_reserve_now;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        // All extras are read before the presenter exists, so initView and the first
        // backBeforeOrder already see the package length and the flags.
        carIDString = getIntent().getStringExtra("car_id");
        introdutionString = getIntent().getStringExtra("car_introdution");
        isToViewCar = getIntent().getBooleanExtra("isToViewCar", false);
        isSpeicalCar = getIntent().getBooleanExtra("isSpeicalCar", false);

        carRentString = getIntent().getStringExtra("car_rent");
        // A package length hides the coupon row and becomes the day span; Integer.parseInt throws
        // NumberFormatException if the extra is not a plain integer.
        if (carRentString != null && !carRentString.isEmpty()) {
            rlCouponRules.setVisibility(View.GONE);
            reserveDays = carRentString;
            ofNumber = Integer.parseInt(reserveDays);
        }
        // A special car also hides coupons and uses a one-day span, but reserveDays keeps any
        // package value set just above.
        if (isSpeicalCar) {
            rlCouponRules.setVisibility(View.GONE);
            ofNumber = 1;
        }
        reserveNowPresenter = new ReserveNowPresenter(this, this);
        setPresenter(reserveNowPresenter);
    }


    @Override
    protected void initView() {
        tvReserveNowIntroduction.setText(introdutionString);
        // The end is the start plus ofNumber days at the same minute, so a package of "3" started
        // now ends three days from now. No tags are set here, so the first picker opens at the
        // current time.
        startDateTime = new Date();
        tvReserveNowStartDayTime.setText(TimeUtil.getMonthDayStr(startDateTime.getTime()));
        tvReserveNowStartHourTime.setVisibility(View.VISIBLE);
        tvReserveNowStartHourTime.setText(TimeUtil.getTime(startDateTime, "HH:mm"));

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDateTime);
        cal.add(Calendar.DATE, ofNumber);
        endDateTime = cal.getTime();
        tvReserveNowEndDayTime.setText(TimeUtil.getMonthDayStr(endDateTime.getTime()));
        tvReserveNowEndHourTime.setVisibility(View.VISIBLE);
        tvReserveNowEndHourTime.setText(TimeUtil.getTime(endDateTime, "HH:mm"));
        // The day count label always starts as "1天". It is only rewritten once getDays or
        // backBeforeOrder runs.
        tvReserveNowSelectDays.setText("1天");

        // The installment detail block is shown only when the caller passed isToViewCar as true.
        if (isToViewCar) {
            linearInstallmentDetail.setVisibility(View.VISIBLE);
        } else {
            linearInstallmentDetail.setVisibility(View.GONE);
        }

        // Prices, deposits and member rank are still unset here. Totals stay empty until
        // backBeforeOrder fills them.
        reserveNowPresenter.sendOrder(carIDString);

        // Request code 1004 is the one permissionFail checks before showing its toast.
        requestPermission(new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CALL_PHONE"
        }, 1004);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        if (requestCode == 1004) {
            alertToast("请开启存储,定位,打电话权限");
        }
    }


    @Override
    protected void initListener() {
        divServiceDetail.setOnDragViewClickListener(this::showAskServiceDialog);
    }


    @OnClick({R.id.iv_app_return, R.id.ll_reserve_now_start_time, R.id.ll_reserve_now_end_time, R.id.ll_get_address, R.id.ll_return_address, R.id.tv_reserve_now_pay_amount, R.id.rl_coupon_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_return:
                finish();
                break;
            case R.id.ll_reserve_now_start_time:
                // Type 0 edits the start time and type 1 edits the end time; selectTime and its
                // callback branch on this value.
                selectTime(0, tvReserveNowStartDayTime, tvReserveNowStartHourTime);
                break;
            case R.id.ll_reserve_now_end_time:
                selectTime(1, tvReserveNowEndDayTime, tvReserveNowEndHourTime);
                break;
            // The map search screen gets type 0 for pickup and 1 for return; results come back
            // under request codes 1002 and 1003.
            case R.id.ll_get_address:
                Intent intent = new Intent(this, MapViewSearchActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1002);
                break;
            case R.id.ll_return_address:
                Intent intent1 = new Intent(this, MapViewSearchActivity.class);
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, 1003);
                break;
            case R.id.tv_reserve_now_pay_amount:
                showPayMoneyDialog();
                break;
            case R.id.rl_coupon_rules:
                // The last chosen coupon position is passed along so the coupon list can show it
                // as selected; -1 means none.
                startActivityForResult(new Intent(this, SelectCouponActivity.class).putExtra("selectpos", selectpos), 2021);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The coupon result is handled before the null check below, and it overwrites the coupon
        // id, amount, category and position at once before the totals are redrawn.
        if (requestCode == 2021 && resultCode == RESULT_OK) {
            coupId = data.getStringExtra("id");
            amounts = data.getStringExtra("amount");
            cate = data.getStringExtra("cate");
            selectpos = data.getIntExtra("selectpos", -1);
            calculateCoupon();
        }

        if (data == null) {
            return;
        }
        // Addresses are written into the labels only on RESULT_OK; showPayMoneyDialog and onPay
        // later read them back from those labels.
        String address = data.getStringExtra("address");

        if (requestCode == 1002 && resultCode == RESULT_OK) {
            tvReserveNowGetAddress.setText(address);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            tvReserveNowReturnAddress.setText(address);
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            reserveNowPresenter.payQue(orderId);
        }
    }

    /**
     * 根据天数计算租金
     */
    private float calculateRent(int date) {
        int price;
        if (date > 0 && date < 7) {
            price = daily_rental;
        } else if (date >= 7 && date <= 14) {
            price = week_rental;
        } else if (date >= 15 && date <= 29) {
            price = half_month_rental;
        } else if (date >= 30) {
            price = month_rental;
        } else {
            return 0;
        }
        return date * price;
    }

    /**
     * 获取时间差
     */
    private void getDays() {

        // Both dates are set in initView before any caller, so this only guards against calls made
        // earlier than that.
        if (startDateTime == null || endDateTime == null) {
            return;
        }

        try {
            // TimeUtil.daysBetween can throw ParseException, which the catch at the bottom turns
            // into the same error label as a negative count.
            int days = TimeUtil.daysBetween(startDateTime, endDateTime);
            // On a negative span only the label changes; reserveDays, the rent and the total keep
            // their previous values.
            if (days < 0) {
                tvReserveNowSelectDays.setText("选择时间有误");
                return;
            }
            reserveDays = String.valueOf(days);

            tvReserveNowSelectDays.setText(String.format("%d天", days));

            float rent = calculateRent(days);


            tvReserveCarRentPrice.setText(Utils.delPoint(String.format("¥%.2f", rent)));

            // Shows the discount formula as text: the rent, then member_discount, then
            // vip_discount, joined by asterisks.
            tvReserveNowSpecialOffers.setText(String.format("%s*%s*%s", Utils.delPoint(String.format("%.2f", rent)), String.valueOf(member_discount), String.valueOf(vip_discount)));

            if ("0".equals(memberRankString)) {
                allMoney = Utils.delPoint(String.valueOf(rent));
                couMoney = String.valueOf(deposit + rules_deposit);
                rent = deposit + rent + rules_deposit;
            } else if ("1".equals(memberRankString)) {
                if (!isSpeicalCar) {
                    llCarDetailsDiscountContent.setVisibility(View.VISIBLE);
                    float discounted = member_discount * rent;
                    allMoney = Utils.delPoint(String.valueOf(discounted));
                    tvReserveNowDiscountAmount.setText(Utils.delPoint(String.format("-¥%s", rent - discounted)));
                    rent = discounted + deposit;
                    rent = rules_deposit + rent;
                    couMoney = String.valueOf(deposit + rules_deposit);
                } else {
                    llCarDetailsDiscountContent.setVisibility(View.GONE);
                    rent = rent + deposit;
                    rent = rent + rules_deposit;
                }
            } else if ("2".equals(memberRankString) || "3".equals(memberRankString) || "4".equals(memberRankString)) {
                if (!isSpeicalCar) {
                    llCarDetailsDiscountContent.setVisibility(View.VISIBLE);
                    float discounted = member_discount * rent * vip_discount;
                    allMoney = Utils.delPoint(String.valueOf(discounted));
                    couMoney = "0";
                    tvReserveNowDiscountAmount.setText(Utils.delPoint(String.format("-¥%s", rent - discounted)));
                    rent = discounted;
                } else {
                    llCarDetailsDiscountContent.setVisibility(View.GONE);
                }
            } else {
                rent = 0;
            }

            tvReserveCarTotalPrice.setText(Utils.delPoint(String.valueOf(rent)));

            // Once a coupon is chosen, calculateCoupon overwrites the plain total just written, so
            // a date change keeps the coupon applied.
            if (!coupId.equals("0")) {
                calculateCoupon();
            }

        } catch (ParseException e) {
            tvReserveNowSelectDays.setText("选择时间有误");
            e.printStackTrace();
        }
    }


    /**
     * Builds and shows a date-time picker for the start (type 0) or the end (type 1). The picker
     * is limited to one year ahead and opens at the date last chosen for that label, if there is
     * one.
     */
    private void selectTime(final int type, final TextView daytime, final TextView hourTime) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());

        // The day label's tag holds the millis of its last chosen date; the picker opens there, or
        // at the current time when no date has been chosen yet.
        if (daytime.getTag() != null) {
            selectedDate.setTimeInMillis((Long) daytime.getTag());
        }

        // The start picker begins at the current time; the end picker begins ofNumber days later,
        // so a package end can never come before a full span from now.
        if (type == 0) {
            startDate.setTime(new Date());
        } else {
            startDate.setTime(new Date());
            startDate.add(Calendar.DATE, ofNumber);
        }

        // The upper bound is exactly one year from the current time.
        int year = endDate.get(Calendar.YEAR);
        endDate.set(Calendar.YEAR, year + 1);
        endDate.setTime(endDate.getTime());

        (pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The previous end is kept so that an end picked at or before the start can be
                // undone.
                Date lastEndDateTime = endDateTime;
                //选择开始时间
                if (type == 0) {
                    startDateTime = date;
                } else {
                    endDateTime = date;
                }

                // Only an end pick is checked here; a start pick past the current end is allowed,
                // and for free-length bookings getDays then reports the negative span.
                if (type != 0) {
                    if (startDateTime.compareTo(endDateTime) >= 0) {
                        // 选错时保留原来的结束时间
                        endDateTime = lastEndDateTime;
                        ToastUtils.show("时间选取有误");
                        return;
                    }
                }

                // Free-length bookings only update the tapped labels and recompute the price. The
                // package and special-car branches below instead move the other date so the span
                // stays ofNumber days, and they do not call getDays.
                if (ofNumber <= 1 && !isSpeicalCar) {
                    daytime.setTag(date.getTime());
                    daytime.setText(TimeUtil.getMonthDayStr(date.getTime()));
                    hourTime.setText(TimeUtil.getTime(date, "HH:mm"));
                    hourTime.setVisibility(View.VISIBLE);
                    getDays();
                    pvCustomTime.dismiss();
                    return;
                }

                switch (type) {
                    // A new start drags the end along, for example a start on the 5th with a 3-day
                    // package puts the end on the 8th, and both labels and tags are refreshed.
                    case 0:

                        Calendar cal = Calendar.getInstance();
                        cal.setTime(startDateTime);
                        cal.add(Calendar.DATE, ofNumber);
                        endDateTime = cal.getTime();

                        tvReserveNowStartDayTime.setTag(startDateTime.getTime());
                        tvReserveNowStartDayTime.setText(TimeUtil.getMonthDayStr(startDateTime.getTime()));
                        tvReserveNowStartHourTime.setText(TimeUtil.getTime(startDateTime, "HH:mm"));
                        tvReserveNowStartHourTime.setVisibility(View.VISIBLE);

                        tvReserveNowEndDayTime.setTag(endDateTime.getTime());
                        tvReserveNowEndDayTime.setText(TimeUtil.getMonthDayStr(endDateTime.getTime()));
                        tvReserveNowEndHourTime.setText(TimeUtil.getTime(endDateTime, "HH:mm"));
                        tvReserveNowEndHourTime.setVisibility(View.VISIBLE);

                        pvCustomTime.dismiss();

                        break;
                    case 1:
                        // A new end moves the start back by ofNumber days, which is only accepted
                        // if the end is at least ofNumber days from now. Otherwise the picker
                        // stays open with a toast.
                        try {
                            int days = TimeUtil.daysBetween(new Date(), endDateTime);
                            if (days >= ofNumber) {
                                Calendar cale = Calendar.getInstance();
                                cale.setTime(endDateTime);
                                cale.add(Calendar.DATE, -ofNumber);
                                startDateTime = cale.getTime();

                                tvReserveNowStartDayTime.setTag(startDateTime.getTime());
                                tvReserveNowStartDayTime.setText(TimeUtil.getMonthDayStr(startDateTime.getTime()));
                                tvReserveNowStartHourTime.setText(TimeUtil.getTime(startDateTime, "HH:mm"));
                                tvReserveNowStartHourTime.setVisibility(View.VISIBLE);

                                tvReserveNowEndDayTime.setTag(endDateTime.getTime());
                                tvReserveNowEndDayTime.setText(TimeUtil.getMonthDayStr(endDateTime.getTime()));
                                tvReserveNowEndHourTime.setText(TimeUtil.getTime(endDateTime, "HH:mm"));
                                tvReserveNowEndHourTime.setVisibility(View.VISIBLE);

                                pvCustomTime.dismiss();
                            } else {
                                ToastUtils.show("时间选取有误");
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtils.show("时间选取有误");
                        }

                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv = v.findViewById(R.id.tv_pickerview_custom_title);

                        if (type == 0) {
                            tv.setText("选择开始时间");
                        } else {
                            tv.setText("选择结束时间");
                        }

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();

                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setBgColor(getResources().getColor(R.color.bg_color_222222))
                .setTextColorOut(getResources().getColor(R.color.bg_color_331b1b20))
                .setTextColorCenter(getResources().getColor(R.color.white))
                .setLineSpacingMultiplier(2)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build())
                .setDate(selectedDate);
        pvCustomTime.show();
    }


    /**
     * 支付金额弹框
     */
    private void showPayMoneyDialog() {

        if (TextUtils.isEmpty(carIDString)) {
            alertToast("车辆id不能为空");
            return;
        }
        if (TextUtils.isEmpty(reserveDays)) {
            alertToast("请选择预定天数");
            return;
        }

        if (TextUtils.isEmpty(tvReserveNowGetAddress.getText().toString())) {
            alertToast("请选择取车地点");
            return;
        }

        if (TextUtils.isEmpty(tvReserveNowReturnAddress.getText().toString())) {
            alertToast("请选择还车地点");
            return;
        }

        // An existing hidden dialog is reused as it is; the amount, title and listener are only
        // set when a new dialog is created.
        if (payMoneyDialog != null && !payMoneyDialog.isShowing()) {
            payMoneyDialog.show();
        } else {
            payMoneyDialog = new PayMoneyDialog(this);
            payMoneyDialog.show();
            payMoneyDialog.setPayNum(reserve);
            payMoneyDialog.setPayTitle(payTitle);
            payMoneyDialog.setPayListener(this);
        }
    }


    /**
     * Reuses a hidden dialog if there is one. Its data arrives later: the dialog calls
     * getServiceData, the presenter loads it, and dialogShow fills it in.
     */
    private void showAskServiceDialog() {

        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and released so they do not outlive the activity.
        Utils.dismissAllDialog(askServiceDialog, payMoneyDialog);
        askServiceDialog = null;
        payMoneyDialog = null;
    }


    @Override
    public void getServiceData() {
        reserveNowPresenter.getAboutMe();
    }

    @Override
    public void onPay(String payMethod) {
        if (TextUtils.isEmpty(carIDString)) {
            alertToast("车辆id不能为空");
            return;
        }
        if (TextUtils.isEmpty(reserveDays)) {
            alertToast("请选择预定天数");
            return;
        }

        // Both times are sent to the server as yyyy-MM-dd HH:mm:ss strings taken from the stored
        // dates, not from the labels.
        String start = TimeUtil.getTime(startDateTime, "yyyy-MM-dd HH:mm:ss");
        String end = TimeUtil.getTime(endDateTime, "yyyy-MM-dd HH:mm:ss");


        String getAddress = tvReserveNowGetAddress.getText().toString();
        LogHelper.e("-------取车地点 = " + getAddress);

        if (TextUtils.isEmpty(getAddress)) {
            alertToast("请选择取车地点");
            return;
        }

        String returnAddress = tvReserveNowReturnAddress.getText().toString();

        if (TextUtils.isEmpty(returnAddress)) {
            alertToast("请选择还车地点");
            return;
        }
        // A progress indicator is shown before the request; on success the presenter calls payA
        // with the created order.
        Utils.showProgress(this);
        reserveNowPresenter.sendCreateOrder(carIDString, reserveDays, start, end, "1", getAddress, "1", returnAddress, payMethod, reserve, coupId);

    }


    @Override
    public void backBeforeOrder(ReserveNowBean bean) {
        reserve = bean.data.reserve;
        payTitle = bean.data.name;
        memberRankString = bean.data.member_rank;
        daily_rental = bean.data.daily_rental;
        week_rental = bean.data.week_rental;
        half_month_rental = bean.data.half_month_rental;
        month_rental = bean.data.month_rental;

        member_discount = bean.data.member_discount;
        vip_discount = bean.data.vip_discount;

        deposit = bean.data.deposit;
        rules_deposit = bean.data.rules_deposit;

        // A package shows its price per N days, for example "3000/3天"; other bookings show the
        // daily price.
        if (carRentString != null && !carRentString.isEmpty()) {
            tvReserveNowPrice.setText(String.format("%s/" + carRentString + "天", bean.data.package_rental));
        } else {
            tvReserveNowPrice.setText(String.format("%s/天", bean.data.daily_rental));
        }


        // The coupon count text is also kept in the tag, so that calculateCoupon can restore it
        // when the category "0" is returned. With no coupons the row is disabled.
        if (bean.data.coupon != null) {
            if (!bean.data.coupon.equals("0")) {
                tvCouponRulesPrice.setText(String.format("%s张可用", bean.data.coupon));
                tvCouponRulesPrice.setTag(String.format("%s张可用", bean.data.coupon));
                rlCouponRules.setSelected(true);
            } else {
                tvCouponRulesPrice.setText("暂无可用优惠券");
                rlCouponRules.setEnabled(false);
            }
        }

        tvReserveNowName.setText(bean.data.name);
        GlideUtils.loadCornerImageView(this, bean.data.thumb_img, imageReserveNowIcon, 10, R.drawable.bg_f4f4f4, R.drawable.bg_f4f4f4);

        tvReserveCarCashPrice.setText(String.format("¥%s", bean.data.deposit));
        tvReserveBreakRulesCashPrice.setText(String.format("¥%s", bean.data.rules_deposit));
        // Ranks "0" and "1" hide the deposit deduction rows, and rank "0" also hides the discount
        // section. Ranks "2" to "4" show both deposits as deductions with their card name.
        if ("0".equals(bean.data.member_rank) || "1".equals(bean.data.member_rank)) {
            rlReserveCarCashDeduction.setVisibility(View.GONE);
            rlReserveCarBreakRules.setVisibility(View.GONE);

            if ("0".equals(bean.data.member_rank)) {
                txtCarDetailsDiscountTitle.setVisibility(View.GONE);
                llCarDetailsDiscountContent.setVisibility(View.GONE);
            } else {
                if (!isSpeicalCar) {
                    txtCarDetailsDiscountTitle.setVisibility(View.VISIBLE);
                    llCarDetailsDiscountContent.setVisibility(View.VISIBLE);
                } else {
                    txtCarDetailsDiscountTitle.setVisibility(View.GONE);
                    llCarDetailsDiscountContent.setVisibility(View.GONE);
                }
            }
        } else if ("2".equals(bean.data.member_rank) || "3".equals(bean.data.member_rank) || "4".equals(bean.data.member_rank)) {

            rlReserveCarCashDeduction.setVisibility(View.VISIBLE);
            rlReserveCarBreakRules.setVisibility(View.VISIBLE);

            txtCarDetailsDiscountTitle.setVisibility(View.VISIBLE);
            llCarDetailsDiscountContent.setVisibility(View.VISIBLE);
            tvReserveCarCashDeductionPrice.setText(String.format("-¥%s", bean.data.deposit));
            tvReserveCarBreakRulesPrice.setText(String.format("-¥%s", bean.data.rules_deposit));
            if ("2".equals(bean.data.member_rank)) {
                tvReserveCarCashType.setText("黄金卡");
                tvReserveBreakRulesType.setText("黄金卡");
            } else if ("3".equals(bean.data.member_rank)) {
                tvReserveCarCashType.setText("钻石卡");
                tvReserveBreakRulesType.setText("钻石卡");
            } else if ("4".equals(bean.data.member_rank)) {
                tvReserveCarCashType.setText("黑金卡");
                tvReserveBreakRulesType.setText("黑金卡");
            }
        }

        // The pay button shows the reserve amount, which is also what setPayNum gets when the
        // dialog is first built.
        tvReserveNowPayAmount.setText(String.format("支付定金 ¥%s元", bean.data.reserve));

        //根据是否有租车天数计算
        if (carRentString != null && !carRentString.isEmpty()) {
            llCarDetailsDiscountContent.setVisibility(View.GONE);
            tvReserveCarRentPrice.setText(String.format("¥%s", bean.data.package_rental));
            int total = Integer.parseInt(bean.data.package_rental);
            if (!"2".equals(memberRankString) && !"3".equals(memberRankString) && !"4".equals(memberRankString)) {
                total = total + deposit + rules_deposit;
            }

            tvReserveCarTotalPrice.setText(String.valueOf(total));
            tvReserveNowSelectDays.setText(carRentString);
        } else {
            // Without a package, the first real total is computed from the default dates set in
            // initView.
            getDays();
        }

    }

    @Override
    public void dialogShow(AboutMeBean bean) {
        askServiceDialog.setData(bean.data);
    }

    @Override
    public void payA(CreateOrderBean bean) {
        orderId = bean.data.order;
        Pingpp.createPayment(this, bean.data.charge);
    }

    @Override
    public void finishAc() {
        finish();
    }

    @Override
    public void goAc(QueryOrderBean bean) {
        Intent intent = new Intent(ReserveNowActivity.this, PayStatusActivity.class);
        if (bean.data) {
            intent.putExtra("payResult", true);
        } else {
            intent.putExtra("payResult", false);
        }
        intent.putExtra("order_id", orderId);
        intent.putExtra("paySource", "2");
        startActivity(intent);

        finish();
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int msgRes) {
        alertToast(msgRes);

    }


    /**
     * Position of the last chosen coupon in the coupon list, sent back to that list when it
     * reopens; -1 means none.
     */
    private int selectpos = -1;

    /**
     * Rebuilds the coupon label and the total from allMoney, couMoney and the coupon amount,
     * cutting decimals off by the int cast. A fixed-amount coupon of 100 on 900 with 7000 in
     * deposits gives 7800. A discount of 80 shows as 8折 and gives 900 × 0.8 + 7000 = 7720. Other
     * category values change nothing.
     */
    private void calculateCoupon() {
        // （0 无优惠1满减券2折扣券）
        switch (cate) {
            case "0":
                tvCouponRulesPrice.setText(tvCouponRulesPrice.getTag().toString());
                tvReserveCarTotalPrice.setText(String.format("¥%s", Utils.delPoint(String.valueOf((int) (Double.parseDouble(allMoney) + Double.parseDouble(couMoney))))));
                break;
            case "1":
                tvCouponRulesPrice.setText(String.format("-¥%s", Utils.delPoint(amounts)));
                tvReserveCarTotalPrice.setText(String.format("¥%s", Utils.delPoint(String.valueOf((int) (Double.parseDouble(allMoney) - Double.parseDouble(amounts) + Double.parseDouble(couMoney))))));

                break;
            case "2":
                tvCouponRulesPrice.setText(String.format("%s折", Utils.delPoint(String.valueOf(Double.parseDouble(amounts) / 10))));
                tvReserveCarTotalPrice.setText(String.format("¥%s", Utils.delPoint(String.valueOf((int) (Double.parseDouble(allMoney) * (Double.parseDouble(amounts) / 100) + Double.parseDouble(couMoney))))));
                break;

        }
    }

}
