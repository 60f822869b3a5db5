// Stand-in for the Android-PickerView library (not served here): a dialog with one Android NumberPicker for each
// shown field (year to second) under the caller's title bar; returnData hands the picked time, kept within the
// range, to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final View contentView;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (options.bgColor != null) {
            root.setBackgroundColor(options.bgColor);
        }
        if (options.layoutRes != 0) {
            View bar = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(bar);
            options.customListener.customLayout(bar);
        } else {
            root.addView(defaultBar());
        }
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) {
                pickers[i] = wheel(i);
                wheels.addView(pickers[i]);
            }
        }
        root.addView(wheels);
        contentView = root;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(options.outSideCancelable);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
    }

    // Without a layout of the caller's: 取消 closes, 确定 hands back the time and closes.
    private View defaultBar() {
        LinearLayout bar = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(options.context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    private NumberPicker wheel(int index) {
        NumberPicker picker = new NumberPicker(options.context);
        String label = LABELS[index];
        if (index == 0) {
            picker.setMinValue(options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900);
            picker.setMaxValue(options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100);
        } else {
            picker.setMinValue(index == 1 || index == 2 ? 1 : 0);
            picker.setMaxValue(new int[]{0, 12, 31, 23, 59, 59}[index]);
        }
        picker.setFormatter(value -> (index == 0 ? String.valueOf(value) : String.format("%02d", value)) + label);
        picker.setWrapSelectorWheel(options.cyclic);
        // NumberPicker takes a text size and colour from Android 10 on
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp,
                    options.context.getResources().getDisplayMetrics()));
            if (options.textColorCenter != null) {
                picker.setTextColor(options.textColorCenter);
            }
        }
        return picker;
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                // 月份在 Calendar 中从 0 开始
                pickers[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    // Fields without a wheel keep the value from setDate; a day past the month's end becomes its last day.
    public void returnData() {
        Calendar picked = (Calendar) date.clone();
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                picked.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.startDate != null && picked.before(options.startDate)) {
            picked.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && picked.after(options.endDate)) {
            picked.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        options.timeSelectListener.onTimeSelect(picked.getTime(), contentView);
    }
}
