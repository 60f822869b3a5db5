/*
 * Shows the membership tier passed in the launching intent and lets the user buy it, either
 * offline through customer service or online through Ping++. initView picks the mode from the tier
 * id. Offline tiers ("2", "3", "4") ask the presenter for bank account details, which arrive in
 * backAbo and are also handed to the service dialog. Online tiers go through login, the agreement
 * tick and a payment channel before payNow calls sendPay. backBuyMem then starts Ping++ and keeps
 * the order id, and onActivityResult queries that order. backQuery opens PayStatusActivity with
 * the result.
 */
package com.melritix.wsupercar.activity.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.BuyMemberBean;
import com.melritix.wsupercar.bean.MemberListBean;
import com.melritix.wsupercar.bean.QueryOrderBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.myview.AskServiceDialog;
import com.melritix.wsupercar.presenter.mine.OpenMemberPresenter;
import com.melritix.wsupercar.utils.ToastUtils;
import com.melritix.wsupercar.utils.Utils;

/**
 * 开通会员页面
 */

public class OpenMemberActivity extends BaseActivity<OpenMemberPresenter> implements View.OnClickListener, AskServiceDialog.ServiceData, View.OnLongClickListener, OpenMemberPresenter.OpenMemberListener {

    @BindView(R.id.img_search_back)
    ImageView imgSearchBack;
    @BindView(R.id.txt_title_name)
    TextView txtTitleName;
    @BindView(R.id.linear_member_bg)
    LinearLayout mMemberType;
    @BindView(R.id.tv_member_money)
    TextView mMemberMoney;
    @BindView(R.id.tv_member_discounts)
    TextView mMemberDiscounts;
    @BindView(R.id.tv_open_member_state)
    TextView mOpenMemberState;
    @BindView(R.id.tv_open_member_money)
    TextView mOpenMemberMoney;
    @BindView(R.id.rl_pay_weichat)
    RelativeLayout mPayWeichat;
    @BindView(R.id.img_pay_wechat_status)
    ImageView mPayWechatStatus;
    @BindView(R.id.rl_pay_alipy)
    RelativeLayout mPayAlipy;
    @BindView(R.id.img_pay_alipy_status)
    ImageView mPayAlipyStatus;
    @BindView(R.id.tv_pay_now)
    TextView mPayNow;
    @BindView(R.id.txt_member_title)
    TextView txtMemberTitle;
    @BindView(R.id.tv_open_member_account_name)
    TextView tvOpenMemberAccountName;
    @BindView(R.id.tv_open_member_account_num)
    TextView tvOpenMemberAccountNum;
    @BindView(R.id.tv_open_member_bank_name)
    TextView tvOpenMemberBankName;
    @BindView(R.id.ll_open_member_offline)
    LinearLayout llOpenMemberOffline;
    @BindView(R.id.ll_open_member_pay_select)
    LinearLayout llOpenMemberPaySelect;
    @BindView(R.id.iv_is_read_deal)
    ImageButton mIsReadDeal;
    @BindView(R.id.tv_deal_info)
    TextView mDealInfo;

    /**
     * Records whether the purchase agreement is ticked. It starts false, so an online purchase is
     * blocked until the user taps the checkbox. It also decides which of the two pay-button
     * backgrounds is shown.
     */
    private boolean isSelectDeal = false;
    private OpenMemberPresenter openMemberPresenter;
    private AskServiceDialog askServiceDialog;
    /**
     * Account info parsed in backAbo. It stays null until that callback succeeds in parsing, and
     * getServiceData reads it.
     */
    private AboutMeBean bean;
    private MemberListBean.MemberItem item;
    /**
     * Ping++ channel code, either "wx" or "alipay", passed to sendPay. initView presets "wx" for
     * online tiers.
     */
    private String payType;
    /**
     * Order id returned by the buy request in backBuyMem. It is used afterwards to query the
     * payment outcome.
     */
    private String orderId;

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        // The same parcelable extra is read again in initView.
        item = getIntent().getParcelableExtra("member_details_data");
        // The activity serves as both the context and the OpenMemberListener, so presenter results
        // come back to the back* methods below.
        setPresenter(openMemberPresenter = new OpenMemberPresenter(this, this));
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initView() {
        item = getIntent().getParcelableExtra("member_details_data");
        this.imgSearchBack.setImageResource(R.mipmap.icon_white_back);
        this.txtTitleName.setText(item.title);
        this.txtTitleName.setTextColor(getResources().getColor(R.color.white));
        if (item != null) {
            // With a title such as "X", this shows "Open X, prepay car-use fees", and the line
            // below shows the cost with a ¥ sign.
            mOpenMemberState.setText(String.format("开通%s,预充用车费用", item.title));
            mOpenMemberMoney.setText(String.format("¥%s", Utils.delPoint(item.cost)));
            // Value 1 clears and value 2 sets the selected state on the title, discount and price
            // texts. Any other value leaves their state unchanged.
            switch (item.txt_color) {
                case 1:
                    txtMemberTitle.setSelected(false);
                    mMemberDiscounts.setSelected(false);
                    mMemberMoney.setSelected(false);
                    break;

                case 2:
                    txtMemberTitle.setSelected(true);
                    mMemberDiscounts.setSelected(true);
                    mMemberMoney.setSelected(true);
                    break;
            }

            mMemberType.setBackgroundResource(item.bg_id);
            mMemberMoney.setText(String.format("¥%s", Utils.delPoint(item.cost)));
            mMemberDiscounts.setText(String.format("开通会员立享%s折", Utils.delPoint(item.discount)));
        }

        // Tier ids "2", "3" and "4" are prepaid offline tiers. The button reads "Contact customer
        // service", the bank account panel replaces the channel picker, and the agreement row is
        // hidden. A progress indicator shows while the presenter fetches the account data for
        // backAbo. Every other id shows the online picker with "wx" preselected.
        if ("4".equals(item.id) || "3".equals(item.id) || "2".equals(item.id)) {
            //预充值
            mPayNow.setText("联系客服");
            llOpenMemberOffline.setVisibility(View.VISIBLE);
            llOpenMemberPaySelect.setVisibility(View.GONE);
            mDealInfo.setVisibility(View.GONE);
            mIsReadDeal.setVisibility(View.GONE);
            Utils.showProgress(this);
            openMemberPresenter.getData();
        } else {
            mPayNow.setText("支付");
            llOpenMemberOffline.setVisibility(View.GONE);
            llOpenMemberPaySelect.setVisibility(View.VISIBLE);
            setPayByWeChat();
        }
        // Requests permissions under request code 1004, which permissionFail checks.
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE}, 1004);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Only a denial for request 1004 produces the hint asking the user to enable storage and
        // phone permissions.
        if (requestCode == 1004) {
            alertToast("请开启存储权限和打电话权限");
        }
    }

    @Override
    protected void initListener() {
        imgSearchBack.setOnClickListener(this);
        mPayWeichat.setOnClickListener(this);
        mPayAlipy.setOnClickListener(this);
        mPayNow.setOnClickListener(this);
        mIsReadDeal.setOnClickListener(this);
        mDealInfo.setOnClickListener(this);
        tvOpenMemberAccountName.setOnLongClickListener(this);
        tvOpenMemberAccountNum.setOnLongClickListener(this);
        tvOpenMemberBankName.setOnLongClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search_back:
                finish();
                break;
            // Repeats the tier test from initView. Offline tiers open the service dialog. Online
            // tiers need a logged-in user, otherwise the login screen opens. They also need the
            // agreement ticked, otherwise a "please tick the agreement" toast appears, before
            // payNow runs.
            case R.id.tv_pay_now:
                //立即支付
                if ("4".equals(item.id) || "3".equals(item.id) || "2".equals(item.id)) {
                    //预充值
                    showAskServiceDialog();
                } else {
                    //正常支付
                    if (UserInfo.getInstance().isLogin()) {
                        if (isSelectDeal) {
                            //立即购买余额
                            payNow();
                        } else {
                            ToastUtils.show("请勾选协议");
                        }
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_pay_weichat:
                //微信支付
                setPayByWeChat();
                break;
            case R.id.rl_pay_alipy:
                //支付宝支付
                setPayByAlipy();
                break;
            case R.id.iv_is_read_deal:
                //是否勾选同意协议
                setSelectDealStatus();
                break;
            case R.id.tv_deal_info:
                //查看购买须知
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("webview_title", "");
                intent.putExtra("webview_url", "https://img.carshare.example/html/purchase.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * 是否同意购买协议
     */
    private void setSelectDealStatus() {
        // Flips the agreement flag and updates the checkbox icon and the pay button together.
        // bg_fa6502_25 marks ticked and bg_f4f4f4_49 marks unticked, matching the choice in the
        // channel setters.
        if (isSelectDeal) {
            isSelectDeal = false;
            mIsReadDeal.setImageResource(R.mipmap.icon_read_deal_no);
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_f4f4f4_49));
        } else {
            isSelectDeal = true;
            mIsReadDeal.setImageResource(R.mipmap.icon_read_deal_yes);
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_fa6502_25));
        }
    }

    private void showAskServiceDialog() {
        // A dialog that exists and is hidden is shown again. Otherwise a new one is built, given
        // this activity as its ServiceData source, and shown.
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    private void setPayByWeChat() {
        // Selects the "wx" channel and swaps the two radio icons. The button background is
        // recomputed from isSelectDeal so that switching channels keeps it consistent with the
        // agreement tick. setPayByAlipy does the same for "alipay".
        payType = "wx";
        mPayWechatStatus.setImageResource(R.mipmap.icon_payment_select_selected);
        mPayAlipyStatus.setImageResource(R.mipmap.icon_payment_select);
        if (isSelectDeal) {
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_fa6502_25));
        } else {
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_f4f4f4_49));
        }
    }

    private void setPayByAlipy() {
        payType = "alipay";
        mPayWechatStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayAlipyStatus.setImageResource(R.mipmap.icon_payment_select_selected);
        if (isSelectDeal) {
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_fa6502_25));
        } else {
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_f4f4f4_49));
        }
    }

    /**
     * 开通会员订单
     */
    private void payNow() {
        // Guards against an empty channel code before any request is sent.
        if (TextUtils.isEmpty(payType)) {
            alertToast("请选择支付方式");
            return;
        }
        Utils.showProgress(this);
        // The progress indicator stays up while the order request runs. The reply reaches
        // backBuyMem.
        openMemberPresenter.sendPay(item.cost, payType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once Ping++ returns, whatever the result code, the order saved in backBuyMem is queried
        // on the server and backQuery shows the outcome. The error_msg and extra_msg extras are
        // only logged.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            openMemberPresenter.sendQuery(orderId);
            LogHelper.e("buymember errorMsg is " + data.getExtras().getString("error_msg") + ", extraMsg is " + data.getExtras().getString("extra_msg"));
        }
    }

    @Override
    public void getServiceData() {
        // Called by the service dialog. It passes on the account data only after backAbo has
        // parsed it and while a dialog exists; otherwise it does nothing.
        if (bean != null) {
            if (askServiceDialog != null) {
                askServiceDialog.setData(bean.data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the service dialog and drops the reference so a later getServiceData call
        // finds no dialog.
        Utils.dismissAllDialog(askServiceDialog);
        askServiceDialog = null;
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on any of the three account fields copies its current text. Returning false
        // reports the long click as not consumed.
        switch (v.getId()) {
            case R.id.tv_open_member_account_name:
                clipText(tvOpenMemberAccountName.getText().toString());
                break;
            case R.id.tv_open_member_account_num:
                clipText(tvOpenMemberAccountNum.getText().toString());
                break;
            case R.id.tv_open_member_bank_name:
                clipText(tvOpenMemberBankName.getText().toString());
                break;
        }
        return false;
    }

    /**
     * 复制剪切板
     *
     * @param charSequence
     */
    private void clipText(String charSequence) {
        // Puts the text on the primary clip as plain text labelled "Label", then shows a "copied
        // to clipboard" toast.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", charSequence));
        ToastUtils.show("已复制到剪切板");
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int message) {
        alertToast(message);
    }

    @Override
    public void backAbo(String aboutData) {
        try {
            // Parses the raw JSON reply. Code 0 with non-null data fills the account name, number
            // and bank fields. Any other reply shows its msg, and a parse exception shows the
            // error_json string.
            bean = new Gson().fromJson(aboutData, AboutMeBean.class);
            if (bean.code == 0 && bean.data != null) {
                tvOpenMemberAccountName.setText(bean.data.account_name);
                tvOpenMemberAccountNum.setText(bean.data.account_number);
                tvOpenMemberBankName.setText(bean.data.account_bank);
            } else {
                alertToast(bean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }
    }

    @Override
    public void backBuyMem(BuyMemberBean bean) {
        // The charge string goes straight to Ping++, which opens the payment UI and reports back
        // through onActivityResult with REQUEST_CODE_PAYMENT. The order id is stored before that
        // so the query can use it.
        String chargeString = bean.data.charge;
        orderId = bean.data.order;
        Pingpp.createPayment(this, chargeString);
    }

    @Override
    public void backQuery(QueryOrderBean bean) {
        Intent intent = new Intent(this, PayStatusActivity.class);
        // The boolean data field becomes payResult. paySource "3" tells PayStatusActivity to hide
        // its hotline note and simply close, so the empty order_id is not used there.
        if (bean.data) {
            intent.putExtra("payResult", true);
        } else {
            intent.putExtra("payResult", false);
        }
        intent.putExtra("order_id", "");
        intent.putExtra("paySource", "3");
        startActivity(intent);
    }
}
