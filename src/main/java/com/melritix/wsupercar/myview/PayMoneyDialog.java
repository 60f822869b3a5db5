/*
 * Shows a payment sheet at the bottom of the screen. The user picks one of four payment methods,
 * ticks an agreement box and then confirms. Each method handler stores a method code in payMethod
 * and swaps the status icons so that only that method shows the selected image. onCreate ends by
 * selecting WeChat, so payMethod starts as "wx". The agreement flag isSelectDeal starts false, and
 * the check box flips it and recolors the pay button. Pressing pay checks the listener, then the
 * method, then the agreement. Only if all three pass does it dismiss the sheet and pass the code
 * to payListener.onPay.
 */
package com.melritix.wsupercar.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;
import com.melritix.wsupercar.utils.ToastUtils;

/**
 * @description 支付金额的Dialog
 */

public class PayMoneyDialog extends Dialog implements View.OnClickListener {
    ImageView      mPayClose;
    RelativeLayout mPayBalance;
    ImageView      mPayBalanceStatus;
    RelativeLayout mPayWeChat;
    ImageView      mPayWechatStatus;
    RelativeLayout mPayAlipy;
    ImageView      mPayAlipyeStatus;
    RelativeLayout mPayBankcard;
    ImageView      mPayBankcardStatus;
    TextView       mPayNow;
    TextView       mPayTitle;
    TextView       mPayNum;
    ImageButton    mIsReadDeal;
    TextView       mDealInfo;
    private Activity   activity;
    private payListener payListener;
    /**
     * Whether the agreement box is ticked. It stays false until the first tap on the box and must
     * be true before onPay is called.
     */
    private boolean     isSelectDeal;
    /**
     * Code of the method currently selected. Only the four pay* handlers assign it.
     */
    private String      payMethod;

    public PayMoneyDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only from here on, so setPayTitle and setPayNum must be called after the
        // dialog has been shown or created.
        setContentView(R.layout.dialog_pay_money);
        mPayTitle = findViewById(R.id.tv_pay_title);
        mPayClose = findViewById(R.id.img_close_pay);
        mPayNum = findViewById(R.id.tv_pay_sum);
        mPayBalance = findViewById(R.id.rl_pay_balance);
        mPayBalanceStatus = findViewById(R.id.img_pay_balance_status);
        mPayWeChat = findViewById(R.id.rl_pay_weichat);
        mPayWechatStatus = findViewById(R.id.img_pay_wechat_status);
        mPayAlipy = findViewById(R.id.rl_pay_alipy);
        mPayAlipyeStatus = findViewById(R.id.img_pay_alipy_status);
        mPayBankcard = findViewById(R.id.rl_pay_bankcard);
        mPayBankcardStatus = findViewById(R.id.img_pay_bankcard_status);
        mPayNow = findViewById(R.id.tv_pay_now);
        mIsReadDeal = findViewById(R.id.iv_is_read_deal);
        mDealInfo = findViewById(R.id.tv_deal_info);

        mPayClose.setOnClickListener(this);
        mPayBalance.setOnClickListener(this);
        mPayWeChat.setOnClickListener(this);
        mPayAlipy.setOnClickListener(this);
        mPayBankcard.setOnClickListener(this);
        mPayNow.setOnClickListener(this);
        mIsReadDeal.setOnClickListener(this);
        mDealInfo.setOnClickListener(this);

        setViewLocation();
        setCanceledOnTouchOutside(true);
        // Preselects WeChat, so payMethod is already set before the pay button can be tapped. It
        // also gives the pay button its not-agreed background, because isSelectDeal is still
        // false.
        payWeChat();
    }

    public void setPayTitle(String payTitle) {
        // A null or empty title falls back to a default prompt.
        payTitle = TextUtils.isEmpty(payTitle) ? "请支付" : payTitle;
        mPayTitle.setText(payTitle);
    }

    public void setPayNum(String payNum) {
        // Writes the amount into both the sum label and the pay button. For example, "199" shows
        // as ¥199 in the label and appears with the same sign in the button text. The string is
        // used as given, and null would show as the text null.
        mPayNum.setText("¥" + payNum);
        mPayNow.setText("立即支付  ¥" + payNum + "元");
    }

    /**
     * 设置View的布局参数
     */
    private void setViewLocation() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        //获得对话框的布局参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置为屏幕的最底端
        params.x = 0;
        // y is set to the full display height, for example 1920 on a screen 1920 pixels tall, with
        // x at 0 and full width. This places the sheet along the bottom edge.
        params.y = height;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    private void close() {
        if (isShowing()) dismiss();
    }

    /**
     * Selects balance by setting the code and the selected icon on balance alone. Unlike payWeChat
     * and payAlipy, it does not touch the pay button's background.
     */
    private void payBalance() {
        payMethod = "balance";
        mPayBalanceStatus.setImageResource(R.mipmap.icon_payment_select_selected);
        mPayWechatStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayAlipyeStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayBankcardStatus.setImageResource(R.mipmap.icon_payment_select);
    }

    private void payWeChat() {
        payMethod = "wx";
        mPayBalanceStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayWechatStatus.setImageResource(R.mipmap.icon_payment_select_selected);
        mPayAlipyeStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayBankcardStatus.setImageResource(R.mipmap.icon_payment_select);
        // Recolors the pay button from isSelectDeal, so the button matches the agreement state
        // after the user changes method.
        if (isSelectDeal) mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_ee6c04_49));
        else mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_f4f4f4_49));

    }

    private void payAlipy() {
        payMethod = "alipay";
        mPayBalanceStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayWechatStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayAlipyeStatus.setImageResource(R.mipmap.icon_payment_select_selected);
        mPayBankcardStatus.setImageResource(R.mipmap.icon_payment_select);
        // Same button recoloring as in payWeChat.
        if (isSelectDeal) mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_ee6c04_49));
        else mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_f4f4f4_49));
    }

    private void payBankcard() {
        // The bank card uses the code "upacp". Here too, the pay button's background is left as it
        // is.
        payMethod = "upacp";
        mPayBalanceStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayWechatStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayAlipyeStatus.setImageResource(R.mipmap.icon_payment_select);
        mPayBankcardStatus.setImageResource(R.mipmap.icon_payment_select_selected);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_pay:
                close();
                break;
            case R.id.rl_pay_balance:
                payBalance();
                break;
            case R.id.rl_pay_weichat:
                payWeChat();
                break;
            case R.id.rl_pay_alipy:
                payAlipy();
                break;
            case R.id.rl_pay_bankcard:
                payBankcard();
                break;
            case R.id.iv_is_read_deal:
                setSelectDealStatus();
                break;
            case R.id.tv_deal_info:
                // Opens the agreement page in CommonWebViewActivity, passing an empty title and a
                // fixed page address under the keys webview_title and webview_url.
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("webview_title", "");
                intent.putExtra("webview_url", "https://wx.rental-app.example/html/deposit.html");
                activity.startActivity(intent);
                break;
            case R.id.tv_pay_now:
                // With no listener set, a tap on pay does nothing at all, not even a toast.
                if (null != payListener) {
                    if (!TextUtils.isEmpty(payMethod)) {
                        if (isSelectDeal) {
                            // Dismisses the sheet before calling onPay.
                            close();
                            payListener.onPay(payMethod);
                        } else ToastUtils.show("请勾选协议");
                    } else Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Toggles the agreement flag. It swaps the check icon and switches the pay button between the
     * same two backgrounds that payWeChat and payAlipy choose from.
     */
    private void setSelectDealStatus() {
        if (isSelectDeal) {
            isSelectDeal = false;
            mIsReadDeal.setImageResource(R.mipmap.icon_read_deal_no);
            mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_f4f4f4_49));
        } else {
            isSelectDeal = true;
            mIsReadDeal.setImageResource(R.mipmap.icon_read_deal_yes);
            mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_ee6c04_49));
        }
    }

    /**
     * Must be set before pay is tapped, or the pay tap is ignored.
     */
    public void setPayListener(PayMoneyDialog.payListener payListener) {
        this.payListener = payListener;
    }

    /**
     * payMethod is "wx", "alipay", "balance" or "upacp" (bank card), the only values this class
     * assigns.
     */
    public interface payListener {
        void onPay(String payMethod);
    }
}
