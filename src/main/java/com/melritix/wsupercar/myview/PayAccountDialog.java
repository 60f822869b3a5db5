/*
 * Shows a full-width sheet at the bottom of the screen with a bank account's holder name, number
 * and bank, plus a title and an optional amount. The user can long-press any of the three account
 * fields to copy it. Views are looked up in onCreate, so both setData overloads work only after
 * the dialog has been shown or created. Before that, the view fields are still null. The close
 * icon only dismisses the sheet. The pay button dismisses it and then hands control to the
 * PayAccountListener through goService.
 */
package com.melritix.wsupercar.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.utils.ToastUtils;
import com.melritix.wsupercar.utils.Utils;

/**
 * description 官方对公账号Dialog
 */

public class PayAccountDialog extends Dialog implements View.OnClickListener, View.OnLongClickListener {
    private ImageView            ivClose;
    private TextView             tvGo;
    private TextView             tvOpenMemberAccountName;
    private TextView             tvOpenMemberAccountNum;
    private TextView             tvOpenMemberBankName;
    /**
     * Receives goService when the pay button is tapped. The call has no null check, so this must
     * be set before the pay button is tapped.
     */
    private PayAccountListener   payAccountListener;
    private TextView             txtMoneyDialog;
    private TextView             txtTitle;
    private AskServiceDialog.ServiceData serviceData;
    /**
     * Kept separately because setViewLocation needs this Activity's WindowManager and clipText
     * gets the clipboard service from it.
     */
    private Activity activity;

    public PayAccountDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
    }

    public void setPayAccountListener(PayAccountListener payAccountListener) {
        this.payAccountListener = payAccountListener;
    }

    public void setServiceData(AskServiceDialog.ServiceData serviceData) {
        this.serviceData = serviceData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_account);
        init();
    }

    /**
     * Looks up the views and wires the listeners. The close icon and the pay button get click
     * handling, and the three account fields get long-press handling for copying.
     */
    private void init() {
        ivClose = findViewById(R.id.img_close_ask_service);
        tvGo = findViewById(R.id.tv_pay_now);
        txtMoneyDialog = findViewById(R.id.txt_money_dialog);
        txtTitle = findViewById(R.id.txt_title_ask_service);

        tvOpenMemberAccountName = findViewById(R.id.tv_open_member_account_name);
        tvOpenMemberAccountNum = findViewById(R.id.tv_open_member_account_num);
        tvOpenMemberBankName = findViewById(R.id.tv_open_member_bank_name);

        ivClose.setOnClickListener(this);
        tvGo.setOnClickListener(this);
        tvOpenMemberAccountName.setOnLongClickListener(this);
        tvOpenMemberAccountNum.setOnLongClickListener(this);
        tvOpenMemberBankName.setOnLongClickListener(this);

        if (serviceData != null) {
            serviceData.getServiceData();
        }


        setViewLocation();
        // A touch outside the sheet cancels it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_ask_service:
                close();
                break;
            case R.id.tv_pay_now:
                // Dismisses first and then calls goService, so the listener runs with the sheet
                // already closing.
                close();
                payAccountListener.goService();
                break;
        }
    }

    /**
     * Fills the three account fields from the bean's account_name, account_number and
     * account_bank. These texts are exactly what a long press later copies.
     */
    public void setData(AboutMeBean.AboutMeData data) {
        tvOpenMemberAccountName.setText(data.account_name);
        tvOpenMemberAccountNum.setText(data.account_number);
        tvOpenMemberBankName.setText(data.account_bank);
    }

    /**
     * Sets the title, then shows the amount only for a non-empty moneyStr. A null or empty string
     * sets the amount view to GONE, so it takes no space. Any other value becomes the yuan sign
     * followed by Utils.delPoint(moneyStr).
     */
    public void setData(String moneyStr,String string) {
        txtTitle.setText(string);
        if (moneyStr==null||moneyStr.isEmpty()){
            txtMoneyDialog.setVisibility(View.GONE);
        }else {
            txtMoneyDialog.setVisibility(View.VISIBLE);
            txtMoneyDialog.setText("¥"+ Utils.delPoint(moneyStr));
        }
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
        // y is set to the full display height in pixels, for example 2340 on a screen 2340 pixels
        // tall, with x at 0. Together with the full width and content height, this puts the sheet
        // along the bottom edge.
        params.y = height;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    /**
     * Checks isShowing first, so a call on a dialog that is already dismissed does nothing.
     */
    private void close() {
        if (isShowing()) dismiss();
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_member_account_name:
                String accountName = tvOpenMemberAccountName.getText().toString();
                clipText(accountName);
                break;
            case R.id.tv_open_member_account_num:
                String accountNum = tvOpenMemberAccountNum.getText().toString();
                clipText(accountNum);
                break;
            case R.id.tv_open_member_bank_name:
                String bankName = tvOpenMemberBankName.getText().toString();
                clipText(bankName);
                break;
        }
        // Returning false leaves the long press unconsumed, so the view's own long-press handling
        // still runs after the copy.
        return false;
    }

    private void clipText(String str) {
        // Gets the clipboard from the Activity and replaces its primary clip with a plain-text
        // clip. A toast then confirms the copy.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("Label", str);
        cm.setPrimaryClip(clipData);
        ToastUtils.show("已复制到剪切板");
    }

    /**
     * Implemented by the caller to continue when the user taps the pay button.
     */
    public interface PayAccountListener {
        void goService();
    }
}
