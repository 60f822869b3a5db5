/*
 * Popup menu with two entries that forwards taps to a SettingListener and dims the host activity
 * while it is open. Dimming happens only in the overridden showAsDropDown(View), and only when
 * setSettingListener has supplied the activity beforehand; the dismiss listener restores full
 * opacity however the popup closes.
 */
package com.melritix.wsupercar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melritix.wsupercar.R;

/**
 * 设置弹窗：关于我们、退出登录。弹出时所在页面变暗，关闭后恢复。
 */
public class SettingPop extends PopupWindow implements View.OnClickListener {

    public interface SettingListener {
        void aboutMe();

        void exit();
    }

    private SettingListener settingListener;
    private Activity activity;

    public SettingPop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_setting, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.txt_setting_about).setOnClickListener(this);
        getContentView().findViewById(R.id.txt_setting_exit).setOnClickListener(this);
        // Runs on every dismissal, including the one in onClick, so each way of closing restores
        // the window's opacity.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /**
     * activity 是弹窗所在的页面，弹出时把它变暗
     */
    public void setSettingListener(SettingListener settingListener, Activity activity) {
        this.settingListener = settingListener;
        this.activity = activity;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Only this overload dims; other show methods leave the window as it is.
        setBackgroundAlpha(0.6f);
    }

    private void setBackgroundAlpha(float alpha) {
        if (activity != null) {
            // Changes the alpha of the whole activity window: 0.6 when shown and 1 on dismiss.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed before dispatch, so the popup closes even when no listener is set.
        dismiss();
        if (settingListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_setting_about:
                settingListener.aboutMe();
                break;
            case R.id.txt_setting_exit:
                settingListener.exit();
                break;
        }
    }
}
