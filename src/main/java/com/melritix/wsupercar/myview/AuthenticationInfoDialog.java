/*
 * Shows the review states of the ID card and the driving licence, read from UserInfo when the
 * dialog is created and turned into labels by stateText. Tapping a row goes through
 * goAuthentication. For a card under review or already verified, it only shows a toast. Otherwise
 * it dismisses the dialog and opens that card's authentication screen through the stored context.
 */
package com.melritix.wsupercar.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.activity.mine.AuthenticationActivity;
import com.melritix.wsupercar.activity.mine.DrivingLicenceActivity;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.utils.ToastUtils;

/**
 * 认证中心：显示身份证和驾驶证的认证状态（保存在UserInfo里的 authIdCard、authDriving），
 * 未认证或认证失败时点对应的一行去认证。
 * 状态值："2"已提交审核中，"3"认证成功，"4"认证失败，其它为未认证。
 */
public class AuthenticationInfoDialog extends Dialog implements View.OnClickListener {

    /**
     * Used to start the authentication screens; the shown callers pass an Activity.
     */
    private Context context;

    public AuthenticationInfoDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authentication_info);
        TextView txtIdCardState = findViewById(R.id.txt_auth_idcard_state);
        TextView txtDrivingState = findViewById(R.id.txt_auth_driving_state);
        // States are read once, in onCreate, so showing the same instance again keeps the old
        // labels.
        txtIdCardState.setText(stateText(UserInfo.getInstance().getAuthIdCard()));
        txtDrivingState.setText(stateText(UserInfo.getInstance().getAuthDriving()));
        findViewById(R.id.linear_auth_idcard).setOnClickListener(this);
        findViewById(R.id.linear_auth_driving).setOnClickListener(this);
        findViewById(R.id.txt_auth_close).setOnClickListener(this);
    }

    private String stateText(String state) {
        if ("2".equals(state)) {
            return "审核中";
        } else if ("3".equals(state)) {
            return "已认证";
        } else if ("4".equals(state)) {
            return "认证失败，重新认证";
        }
        // null and any code other than "2", "3" or "4" fall through to this label.
        return "去认证";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_auth_idcard:
                goAuthentication(UserInfo.getInstance().getAuthIdCard(), AuthenticationActivity.class);
                break;
            case R.id.linear_auth_driving:
                goAuthentication(UserInfo.getInstance().getAuthDriving(), DrivingLicenceActivity.class);
                break;
            case R.id.txt_auth_close:
                dismiss();
                break;
        }
    }

    /**
     * 审核中和已认证的不能再提交，只提示
     */
    private void goAuthentication(String state, Class<?> activityClass) {
        if ("2".equals(state)) {
            ToastUtils.show("资料审核中，请耐心等待");
        } else if ("3".equals(state)) {
            ToastUtils.show("已认证");
        } else {
            // Dismissing first means the dialog, with its states from creation time, is gone when
            // the user comes back from authentication.
            dismiss();
            context.startActivity(new Intent(context, activityClass));
        }
    }
}
