/*
 * Dialog that shows one message and closes from its confirm button; the message is put on the text
 * view in onCreate.
 */
package com.melritix.wsupercar.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.melritix.wsupercar.R;

/**
 * 提示框：显示服务器返回的一段文字，点"知道了"关闭
 */
public class MyToastDialog extends Dialog {

    /**
     * Held until onCreate, when the layout's views exist.
     */
    private String message;

    public MyToastDialog(Context context, String message) {
        super(context, R.style.Dialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_toast);
        TextView txtMessage = findViewById(R.id.txt_my_toast_message);
        txtMessage.setText(message);
        findViewById(R.id.txt_my_toast_sure).setOnClickListener(v -> dismiss());
    }
}
