/*
 * Shows a dialog that the user can't dismiss by back key or outside touch; it holds agreement text
 * with two tappable ranges and a no and a yes button. The constructor inflates the layout, binds
 * the views, builds the spanned text and wires the buttons, so the dialog is ready before
 * initDialog shows it. Tapping a range opens CommonWebViewActivity with one of two pages. Tapping
 * a button calls the matching OnUserAgreeAble method and then dismisses the dialog.
 */
package com.melritix.wsupercar.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.CommonWebViewActivity;

public class UserAgreementDialog extends Dialog implements View.OnClickListener {

    private TextView tvContent;
    private TextView tvNo;
    private TextView tvYes;

    private OnUserAgreeAble onUserAgreeAble;
    private Context mContext;
    private int type;

    public interface OnUserAgreeAble {
        void agree();

        void cancel();
    }

    /**
     * Span for one tappable range: type 0 opens the first page, any other value opens the second.
     */
    private class TextClick extends ClickableSpan {

        private Context context;
        private int type;
        public TextClick(Context context, int type ) {
            this.context = context;
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            if(type==0){
                intent.putExtra("webview_title", "");
                intent.putExtra("webview_url", "https://www.service.example/html/register.html");
            }else{
                intent.putExtra("webview_title", "");
                intent.putExtra("webview_url", "https://www.service.example/html/privacy.html");
            }
            context.startActivity(intent);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, R.color.text_color_EE700A));
        }
    }

    public UserAgreementDialog(Context context, OnUserAgreeAble onUserAgreeAble) {
        super(context, R.style.Dialog);
        mContext = context;
        this.onUserAgreeAble = onUserAgreeAble;
        setContentView(R.layout.dialog_user_agreement);
        setCanceledOnTouchOutside(false);
        // With both cancel paths blocked, the two buttons are the only way to close the dialog.
        setCancelable(false);
        initView();
        initListener();
    }

    private void initListener() {
        tvNo.setOnClickListener(this);
        tvYes.setOnClickListener(this);
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_dialog_user_agreement_content);
        tvNo = findViewById(R.id.tv_dialog_user_agreement_no);
        tvYes = findViewById(R.id.tv_dialog_user_agreement_yes);

        //建立SpannableStringBuilder对象
        SpannableStringBuilder spannableString = new SpannableStringBuilder(mContext.getResources().getString(R.string.user_agreement_hint));
        // The fixed offsets require the string resource to be at least 52 characters long,
        // otherwise setSpan throws; changing the text means rechecking both ranges.
        spannableString.setSpan(new TextClick(mContext,0), 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextClick(mContext,1), 45, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView doesn't route touches to ClickableSpan.onClick,
        // so the ranges would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);


    }

    public void initDialog(){
        // The isShowing check keeps repeated calls from showing the dialog again.
        if(!isShowing())show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_user_agreement_no:
                // The callback runs before dismiss, so it still sees the dialog as showing.
                onUserAgreeAble.cancel();
                this.dismiss();
                break;
            case R.id.tv_dialog_user_agreement_yes:
                onUserAgreeAble.agree();
                this.dismiss();
                break;
        }
    }
}
