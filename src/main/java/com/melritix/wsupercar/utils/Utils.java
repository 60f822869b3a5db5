/*
 * Static helpers shared across screens: dp and screen-size conversions, toasts, one app-wide
 * loading dialog, closing dialogs and the keyboard, string cleanup and splitting, and a countdown
 * that drives a verification-code button. The loading dialog is held in a static field, and
 * showProgress always closes the previous one through stopProgress before showing a new one.
 */
package com.melritix.wsupercar.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.myview.MyProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class Utils {

    //全局的加载框，同一时间只显示一个
    private static MyProgressDialog progressDialog;

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void fullScreen(Activity activity) {
        StatusBarUtil.fullScreen(activity);
    }

    /**
     * 创建应用的文件目录
     */
    public static void createDir(Context context) {
        FileUtil.getAppDir(context);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Context context) {
        showProgress(context, "加载中...");
    }

    /**
     * 显示加载框，已有的加载框先关闭
     */
    public static void showProgress(Context context, String msg) {
        // Closing the old dialog first keeps the static field from losing track of a dialog still
        // on screen.
        stopProgress();
        progressDialog = new MyProgressDialog(context, msg);
        progressDialog.show();
    }

    public static void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showProgress always builds a
        // new dialog for its own context.
        progressDialog = null;
    }

    /**
     * 关闭所有正在显示的弹窗，null会被跳过
     */
    public static void dismissAllDialog(Dialog... dialogs) {
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void closeSoftInputMode(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 去掉小数点后多余的0，例如 "199.00" 为 "199"，"8.50" 为 "8.5"；null 为 ""
     */
    public static String delPoint(String s) {
        if (s == null) {
            return "";
        }
        // Only strings whose dot comes after the first character are trimmed, so "100" keeps its
        // zeros and ".50" comes back unchanged.
        if (s.indexOf('.') > 0) {
            // Trailing zeros go first and then a dot left at the end, e.g. "10.0" becomes "10."
            // and then "10".
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 以万为单位，保留两位小数，例如 "1280000" 为 "128.00"
     */
    public static String toWan(String s) {
        // Double.parseDouble throws on null or non-numeric input; "%.2f" rounds with the default
        // locale's decimal separator, e.g. 12345 gives 1.2345 and then "1.23".
        return String.format("%.2f", Double.parseDouble(s) / 10000);
    }

    /**
     * 整数转文字，例如 12 为 "12"
     */
    public static String formatInteger(int num) {
        return String.valueOf(num);
    }

    /**
     * 是否全是数字，null 或 "" 不是
     */
    public static boolean isNumeric(String s) {
        // The + rejects an empty string, and only ASCII digits match, so "-5" and "1.0" are false.
        return s != null && s.matches("[0-9]+");
    }

    /**
     * 去掉所有空白字符（空格、制表符、换行）
     */
    public static String replaceBlank(String s) {
        if (s == null) {
            return "";
        }
        return s.replaceAll("\\s", "");
    }

    /**
     * null 转为 ""
     */
    public static String isEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * 先按行分隔符再按列分隔符拆分文字，例如 "A：x\r\nB：y" 为 [[A, x], [B, y]]
     */
    public static List<List<String>> breakString(String text, String rowSeparator, String columnSeparator) {
        List<List<String>> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        // Pattern.quote makes both separators literal, so "." or "|" are not read as regex;
        // String.split also drops trailing empty pieces, so a final row separator adds no empty
        // row.
        for (String row : text.split(Pattern.quote(rowSeparator))) {
            // Arrays.asList gives fixed-size lists, so callers cannot add or remove columns.
            result.add(Arrays.asList(row.split(Pattern.quote(columnSeparator))));
        }
        return result;
    }

    /**
     * 验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
     */
    public static class TimeCount extends CountDownTimer {
        private Context context;
        private TextView textView;
        private ColorStateList normalColor;

        public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.context = context;
            this.textView = textView;
            // The original colours are captured here, before startTime greys the text, so onFinish
            // can put them back.
            this.normalColor = textView.getTextColors();
        }

        public void startTime() {
            textView.setEnabled(false);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_999999));
            start();
        }

        public void stopTime() {
            // CountDownTimer.cancel does not call onFinish, so it is called directly to re-enable
            // the button and restore its text.
            cancel();
            onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 59999 ms remaining shows "59s".
            textView.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            textView.setEnabled(true);
            textView.setTextColor(normalColor);
            textView.setText("重新获取");
        }
    }
}
