/*
 * Shows one rental order's details and lets the user pay an unpaid deposit, ask for service
 * contact data, or open a refund screen. The order id comes from the launching intent, and the
 * details are fetched again on every resume. The activity sends requests through
 * JourneyDetailPresenter and gets the replies back through JourneyDetailListener callbacks, which
 * fill the views, feed the service dialog, start a Ping++ payment, or open the payment status
 * screen. Payment runs onPay, sendPayAg, backPayAg, Pingpp.createPayment, onActivityResult,
 * sendQuery and then backQuery. The title and amount shown in the pay dialog are cached from the
 * latest detail reply.
 */
package com.melritix.wsupercar.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.OrderDetailsBean;
import com.melritix.wsupercar.bean.PayAgainBean;
import com.melritix.wsupercar.bean.QueryOrderBean;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.myview.PayMoneyDialog;
import com.melritix.wsupercar.presenter.mine.JourneyDetailPresenter;
import com.melritix.wsupercar.utils.GlideUtils;
import com.melritix.wsupercar.utils.TimeUtil;
import com.melritix.wsupercar.utils.Utils;

/**
 * Acts as the dialog callback for both dialogs and as the presenter's reply listener, so every
 * server reply for this screen arrives at one of the back* methods below.
 */
public class JourneyDetailActivity extends BaseActivity<JourneyDetailPresenter> implements AskServiceDialog.ServiceData,
        PayMoneyDialog.payListener,JourneyDetailPresenter.JourneyDetailListener{
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rl_joureny_details_status)
    RelativeLayout rlJourenyDetailsStatus;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_rent_car_price)
    TextView tvRentCarPrice;
    @BindView(R.id.tv_rent_car_type)
    TextView tvRentCarType;
    @BindView(R.id.tv_car_introduce)
    TextView tvCarIntroduce;
    @BindView(R.id.tv_consult_service)
    TextView mConsultService;
    @BindView(R.id.tv_go_to_pay)
    TextView mGoToPay;
    @BindView(R.id.tv_order_point_start)
    TextView mPointStart;
    @BindView(R.id.tv_order_start_line)
    TextView mStartLine;
    @BindView(R.id.tv_order_point_end)
    TextView mPointEnd;
    @BindView(R.id.tv_order_end_line)
    TextView mEndLine;
    @BindView(R.id.tv_order_joureny_start_time)
    TextView tvOrderJourenyStartTime;
    @BindView(R.id.tv_order_start_addres)
    TextView tvOrderStartAddres;
    @BindView(R.id.tv_order_joureny_end_time)
    TextView tvOrderJourenyEndTime;
    @BindView(R.id.tv_order_end_addres)
    TextView tvOrderEndAddres;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_car_rent_price)
    TextView tvCarRentPrice;
    @BindView(R.id.rl_joureny_details_cash_pledge)
    RelativeLayout rlJourenyDetailsCashPledge;
    @BindView(R.id.tv_joureny_details_cash_pledge_vip)
    TextView tvJourenyDetailsCashPledgeVip;
    @BindView(R.id.tv_joureny_details_cash_pledge_price)
    TextView tvJourenyDetailsCashPledgePrice;
    @BindView(R.id.tv_car_cash_price)
    TextView tvCarCashPrice;
    @BindView(R.id.rl_joureny_details_break_rules)
    RelativeLayout rlJourenyDetailsBreakRules;
    @BindView(R.id.tv_joureny_details_break_rules_vip)
    TextView tvJourenyDetailsBreakRulesVip;
    @BindView(R.id.tv_joureny_details_break_rules_price)
    TextView tvJourenyDetailsBreakRulesPrice;
    @BindView(R.id.tv_break_rules_cash_price)
    TextView tvBreakRulesCashPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_reserve_time)
    TextView tvReserveTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_order_remend_info)
    TextView tvOrderRemendInfo;
    @BindView(R.id.tv_order_wait_pay)
    TextView tvOrderWaitPay;
    @BindView(R.id.txt_refund_order)
    TextView txtRefundOrder;



    /**
     * Built in initUtils with this activity as its listener and registered with the base class
     * through setPresenter.
     */
    private JourneyDetailPresenter journeyDetailPresenter;
    private AskServiceDialog askServiceDialog;
    private PayMoneyDialog payMoneyDialog;

    private String patMethod;
    /**
     * Read from the "order_id" extra and reused by every presenter request and by the intent sent
     * to PayStatusActivity; it stays null if the extra is absent.
     */
    private String orderIdString;
    /**
     * Null until the first backOrderDetail reply, which is why the refund click checks it before
     * attaching it.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Set with deposit on each detail reply; both are null if the pay dialog opens before any
     * reply has arrived.
     */
    private String payTitle;
    private String deposit;




    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_joureny_details;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        orderIdString = getIntent().getStringExtra("order_id");
        journeyDetailPresenter = new JourneyDetailPresenter(this, this);
        setPresenter(journeyDetailPresenter);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("行程详情");
        //申请权限
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE}, 1004);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initView refreshes the order each time the user comes
        // back from another screen.
        journeyDetailPresenter.sendDetail(orderIdString);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        if (requestCode == 1004) {
            alertToast("请开启存储权限和打电话权限");
        }
    }

    @OnClick({R.id.iv_app_retuen, R.id.tv_consult_service, R.id.tv_go_to_pay,R.id.txt_refund_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_consult_service:
                showAskServiceDialog();
                break;
            case R.id.tv_go_to_pay:
                showPayMoneyDialog();
                break;
            case R.id.txt_refund_order:
                Intent refundIntent = new Intent(JourneyDetailActivity.this, RefundOrderActivity.class);
                // If details have not loaded yet, the refund screen is started without a "data"
                // extra.
                if(orderDetailsBean!=null){
                    refundIntent.putExtra("data",orderDetailsBean);
                }
                // Request code 1020 is matched in onActivityResult, where a RESULT_OK reloads the
                // order details.
                startActivityForResult(refundIntent, 1020);
                break;
        }
    }

    /**
     * A dialog that exists but is hidden is shown again with the current title and amount.
     */
    private void showPayMoneyDialog() {
        if (payMoneyDialog != null && !payMoneyDialog.isShowing()) {
            payMoneyDialog.show();
            payMoneyDialog.setPayTitle(payTitle);
            payMoneyDialog.setPayNum(deposit);
        } else {
            // Reached when no dialog exists or the current one is already showing; the listener is
            // set only here, so a reused dialog keeps the one it was built with. Title and amount
            // are set after show on both paths, so they always reflect the latest cached reply.
            payMoneyDialog = new PayMoneyDialog(JourneyDetailActivity.this);
            payMoneyDialog.show();
            payMoneyDialog.setPayListener(this);
            payMoneyDialog.setPayTitle(payTitle);
            payMoneyDialog.setPayNum(deposit);
        }
    }

    private void showAskServiceDialog() {
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            // The dialog gets this activity as its ServiceData so it can call getServiceData,
            // whose reply later lands in backAbout.
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    @Override
    public void getServiceData() {
        // The reply is delivered to backAbout, which writes it into askServiceDialog.
        journeyDetailPresenter.sendAboutMe();
    }

    @Override
    public void onPay(String payMethod) {
        // The progress indicator is shown before the pay request so the user sees activity while
        // the charge is being created.
        Utils.showProgress(this);
        // The method chosen in the dialog is sent with the order id, and the resulting charge
        // comes back through backPayAg.
        journeyDetailPresenter.sendPayAg(orderIdString,payMethod);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理支付的结果
         */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            journeyDetailPresenter.sendQuery(orderIdString);
            String errMsg = data.getExtras().getString("error_msg");
            String extraMsg = data.getExtras().getString("extra_msg");
            LogHelper.e("buymember errorMsg is "+errMsg+", extraMsg is "+extraMsg);
        } else if(requestCode == 1020 && resultCode == RESULT_OK){
            journeyDetailPresenter.sendDetail(orderIdString);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are dismissed and their references dropped so they do not stay attached to a
        // destroyed window.
        Utils.dismissAllDialog(askServiceDialog, payMoneyDialog);
        askServiceDialog = null;
        payMoneyDialog = null;
    }

    @Override
    public void showMessage(String string) {
        alertToast(string);
    }

    @Override
    public void showMessage(int intString) {
        alertToast(intString);
    }

    @Override
    public void backOrderDetail(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        // These cached values feed showPayMoneyDialog the next time the pay button is tapped.
        payTitle = orderDetailsBean.data.title;
        deposit = orderDetailsBean.data.deposit;

        // Only status "10" shows the unpaid-deposit bar with its pay button; every other status
        // hides it.
        if ("10".equals(orderDetailsBean.data.status)) {
            rlJourenyDetailsStatus.setVisibility(View.VISIBLE);
            tvOrderWaitPay.setText("订单定金待支付");
            mGoToPay.setText("去支付");
        } else {
            rlJourenyDetailsStatus.setVisibility(View.GONE);
        }

        // The refund entry is visible only for statuses "20", "10" and "0"; the order of the
        // checks makes no difference.
        if (orderDetailsBean.data.status.equals("20")
        || orderDetailsBean.data.status.equals("10")
                || orderDetailsBean.data.status.equals("0")) {
            txtRefundOrder.setVisibility(View.VISIBLE);
        }  else {
            txtRefundOrder.setVisibility(View.GONE);
        }

        // The 10 passed here is the corner radius argument of GlideUtils.loadCornerImageView.
        GlideUtils.loadCornerImageView(this, orderDetailsBean.data.car_thumb_img, ivCarImage, 10);

        // Type "7" or "8" shows a package price over min_day days; for example, package_rental P
        // with min_day 3 renders "P/3天". A null, empty or other type falls back to the daily
        // rental "D/天".
        if(orderDetailsBean.data.type!=null&&!orderDetailsBean.data.type.isEmpty()){
            if (orderDetailsBean.data.type.equals("7") || orderDetailsBean.data.type.equals("8")) {
                tvRentCarPrice.setText(String.format("%s/%s天", Utils.delPoint(orderDetailsBean.data.package_rental), orderDetailsBean.data.min_day));
            } else {
                tvRentCarPrice.setText(String.format("%s/天", Utils.delPoint(orderDetailsBean.data.car_daily_rental)));
            }
        }else {
            tvRentCarPrice.setText(String.format("%s/天", Utils.delPoint(orderDetailsBean.data.car_daily_rental)));
        }
        tvRentCarType.setText(orderDetailsBean.data.car_name);
        tvCarIntroduce.setText(orderDetailsBean.data.car_brief);
        // Colours the two-point progress line by status. For "-10", both points use the end style
        // and both lines stay white. For "10" and "20", only the start point is highlighted. For
        // "30" and "35", the first line also turns orange. For "40", both lines are orange and the
        // end point takes the start style. Any other status leaves the backgrounds as they were.
        switch (orderDetailsBean.data.status) {
            case "-10":
                mPointStart.setBackgroundResource(R.drawable.bg_order_point_end);
                mStartLine.setBackgroundColor(getResources().getColor(R.color.white));
                mEndLine.setBackgroundColor(getResources().getColor(R.color.white));
                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_end);
                break;
            case "10":
            case "20":
                mPointStart.setBackgroundResource(R.drawable.bg_order_point_start);
                mStartLine.setBackgroundColor(getResources().getColor(R.color.white));
                mEndLine.setBackgroundColor(getResources().getColor(R.color.white));
                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_end);
                break;
            case "30":
            case "35":
                mPointStart.setBackgroundResource(R.drawable.bg_order_point_start);
                mStartLine.setBackgroundColor(getResources().getColor(R.color.text_color_ee6c04));
                mEndLine.setBackgroundColor(getResources().getColor(R.color.white));
                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_end);
                break;
            case "40":
                mPointStart.setBackgroundResource(R.drawable.bg_order_point_start);
                mStartLine.setBackgroundColor(getResources().getColor(R.color.text_color_ee6c04));
                mEndLine.setBackgroundColor(getResources().getColor(R.color.text_color_ee6c04));
                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_start);
                break;
        }
        tvOrderJourenyStartTime.setText(orderDetailsBean.data.preorder_start_date);
        tvOrderJourenyEndTime.setText(orderDetailsBean.data.preorder_end_date);
        tvOrderStartAddres.setText(orderDetailsBean.data.give_adress);
        tvOrderEndAddres.setText(orderDetailsBean.data.repay_adress);
        // preorder_days is inserted as text, so a value of 3 renders as "用车天数：3天".
        tvRentTime.setText(String.format("用车天数：%s天", orderDetailsBean.data.preorder_days));
        // This uses the same type rule as the unit price above: type "7" or "8" shows
        // package_rental as the rent total, and any other or missing type shows car_cost.
        if(orderDetailsBean.data.type!=null&&!orderDetailsBean.data.type.isEmpty()){
            if (orderDetailsBean.data.type.equals("7") || orderDetailsBean.data.type.equals("8")) {
                tvCarRentPrice.setText(String.format("¥%s", Utils.delPoint(orderDetailsBean.data.package_rental)));
            } else {
                tvCarRentPrice.setText(String.format("¥%s", Utils.delPoint(orderDetailsBean.data.car_cost)));
            }
        }else {
            tvCarRentPrice.setText(String.format("¥%s", Utils.delPoint(orderDetailsBean.data.car_cost)));
        }
        tvCarCashPrice.setText(String.format("¥%s", Utils.delPoint(orderDetailsBean.data.car_deposit)));
        tvBreakRulesCashPrice.setText(String.format("¥%s", Utils.delPoint(orderDetailsBean.data.rules_deposit)));
        tvOrderNumber.setText(orderDetailsBean.data.order_id);
        // created_at is formatted through TimeUtil.getDateTimeStr rather than shown as received.
        tvReserveTime.setText(TimeUtil.getDateTimeStr(orderDetailsBean.data.created_at));
        tvOrderRemark.setText(orderDetailsBean.data.remark);
    }

    @Override
    public void backAbout(AboutMeBean bean) {
        // askServiceDialog is assigned in showAskServiceDialog, so this reply relies on that
        // dialog having been opened first.
        askServiceDialog.setData(bean.data);
    }

    @Override
    public void backPayAg(PayAgainBean bean) {
        // The server-built charge is handed to Pingpp, which runs the payment and returns to
        // onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(JourneyDetailActivity.this, bean.data.charge);
    }

    @Override
    public void backQuery(QueryOrderBean bean) {
        Intent intent = new Intent(JourneyDetailActivity.this, PayStatusActivity.class);
        LogHelper.e("--------支付结果 = " + bean.data);
        // 支付结果
        if (bean.data) {
            intent.putExtra("payResult", true);
        } else {
            intent.putExtra("payResult", false);
        }
        // The order id and source are forwarded so PayStatusActivity can identify the order.
        intent.putExtra("order_id", orderIdString);
        intent.putExtra("paySource", "1");
        startActivity(intent);
        // Finishing here removes the detail screen, so backing out of the status screen skips past
        // it.
        finish();
    }
}
