/*
 * Shows short toasts centred on screen through one lazily created Toast built on the application
 * context, so a new message replaces the text of the one showing instead of queuing behind it.
 */
package com.melritix.wsupercar.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.melritix.wsupercar.MyApplication;

/**
 * 全局Toast，复用同一个实例，连续调用时替换文字而不排队
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(String msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
