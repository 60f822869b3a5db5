/*
 * Loading dialog that shows the given message and, from onCreate on, ignores taps outside it.
 */
package com.melritix.wsupercar.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.melritix.wsupercar.R;

/**
 * 转圈加载框，下方显示提示文字；点外部不关闭
 */
public class MyProgressDialog extends Dialog {

    private String message;

    public MyProgressDialog(Context context, String message) {
        super(context, R.style.Dialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_progress);
        // Only outside touches are turned off; the dialog stays cancelable otherwise, as the
        // Dialog default.
        setCanceledOnTouchOutside(false);
        TextView txtMessage = findViewById(R.id.txt_my_progress_message);
        txtMessage.setText(message);
    }
}
