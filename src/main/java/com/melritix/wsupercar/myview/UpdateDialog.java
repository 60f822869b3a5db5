/*
 * Shows a modal two-button prompt that the user can leave only through its buttons, since outside
 * touches and the back key are both disabled. It inflates and wires its views in the constructor,
 * so they exist as soon as the dialog is built. Both buttons report through the
 * UserAgreementDialog.OnUserAgreeAble callback given to the constructor and then dismiss: yes
 * calls agree and no calls cancel.
 */
package com.melritix.wsupercar.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melritix.wsupercar.R;

/**
 * @description 更新app Dialog
 */

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private UserAgreementDialog.OnUserAgreeAble onUserAgreeAble;

    private TextView tvNo;
    private TextView tvYes;
    private int type;

    public UpdateDialog(Context context, UserAgreementDialog.OnUserAgreeAble onUserAgreeAble) {
        super(context, R.style.Dialog);
        this.mContext = context;
        // This callback is used without a null check, so it must not be null.
        this.onUserAgreeAble = onUserAgreeAble;
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(false);//设置点击外部不可消失
        setCancelable(false);// 按返回键不消失
        initView();
        initListener();
    }

    private void initListener() {
        tvNo.setOnClickListener(this);
        tvYes.setOnClickListener(this);
    }

    private void initView() {
        tvNo = findViewById(R.id.tv_dialog_user_agreement_no);
        tvYes = findViewById(R.id.tv_dialog_user_agreement_yes);
        // Marks yes as selected, so its selected-state styling applies.
        tvYes.setSelected(true);
        mContext.getResources().getString(R.string.user_agreement_hint);

    }


    /**
     * Shows the dialog only if it is not already showing, so repeated calls don't call show again.
     */
    public void initDialog() {
        if (!this.isShowing()) {
            this.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_user_agreement_no:
                // Calls the callback before dismissing, so it runs while the prompt is still on
                // screen.
                onUserAgreeAble.cancel();
                dismiss();
                break;
            case R.id.tv_dialog_user_agreement_yes:
                onUserAgreeAble.agree();
                dismiss();
                break;
        }
    }
}
