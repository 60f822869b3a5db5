/*
 * Login screen for a phone number and a verification code. Clicks go to onViewClicked, which
 * passes the input fields to LoginPresenter, and the presenter answers through the
 * LoginToActivityListener methods below. backTimeStart and backTimeOut start and stop a countdown
 * shown on the get-code text. backData reports success with RESULT_OK and a HomeEvent, then closes
 * the screen. The policy checkbox must be ticked before a login request is sent.
 */
package com.melritix.wsupercar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.event.HomeEvent;
import com.melritix.wsupercar.presenter.LoginPresenter;
import com.melritix.wsupercar.utils.Utils;
import com.ypy.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter>
        implements LoginPresenter.LoginToActivityListener {

    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone ;
    @BindView(R.id.edt_login_code)
    EditText edtLoginCode ;
    @BindView(R.id.text_login_get_code)
    TextView textLoginGetCode ;
    @BindView(R.id.btn_login_sure)
    Button btnLoginSure ;
    @BindView(R.id.tv_login_account_rule)
    TextView tvLoginAccountRule ;
    @BindView(R.id.tv_login_privite_rule)
    TextView tvLoginPrivateRule ;
    @BindView(R.id.ck_login)
    CheckBox ckLogin;

    private LoginPresenter loginPresenter;
    private Utils.TimeCount timeCount;



    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUtils() {
        Utils.fullScreen(this);
        //初始化计时器
        timeCount = new Utils.TimeCount(LoginActivity.this, 60000, 1000, textLoginGetCode);
        // The presenter gets this activity both as its context and as its listener. setPresenter
        // hands it to BaseActivity.
        loginPresenter = new LoginPresenter(LoginActivity.this, this);
        setPresenter(loginPresenter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_login_sure, R.id.img_login_close,
            R.id.tv_login_privite_rule, R.id.tv_login_account_rule,
            R.id.text_login_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_account_rule: // 显示用户名相关规则
                Intent webIntent = new Intent(LoginActivity.this, CommonWebViewActivity.class);
                // An empty title makes CommonWebViewActivity show the page's own title instead.
                webIntent.putExtra("webview_title", "");
                webIntent.putExtra("webview_url", "https://app.example/html/register.html");
                startActivity(webIntent);
                break;

            case R.id.tv_login_privite_rule: // 显示隐私政策规则
                Intent priviteIntent = new Intent(LoginActivity.this, CommonWebViewActivity.class);
                priviteIntent.putExtra("webview_title", "");
                priviteIntent.putExtra("webview_url", "https://app.example/html/privacy.html");
                startActivity(priviteIntent);
                break;

            case R.id.btn_login_sure: //登录确定，先判断是否给出用户确认；然后再去请求后台，获取用户
                // If the box is not ticked, no request is made and only a toast is shown.
                if (ckLogin.isChecked()){
                    loginPresenter.sendLogin(edtLoginPhone, edtLoginCode);
                }else {
                    showMessage("请查看并同意相关政策");
                }
                break;

            case R.id.text_login_get_code: //发送验证码，调用验证码发送请求；
                // Only the phone field goes to the presenter. The countdown starts only when the
                // presenter calls backTimeStart, not on this click.
                loginPresenter.sendCount(edtLoginPhone);
                break;

            case R.id.img_login_close:
                // Posts the same HomeEvent as backData, so subscribers get the same signal whether
                // or not login succeeded. Unlike backData, no result code is set here.
                EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                finish();
                break;
        }
    }



    /**
     * 返回用户信息，跳转到车库
     * */
    @Override
    public void backData() {
        setResult(RESULT_OK);
        EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
        finish();
    }

    /**
     * 开始计时
     * */
    @Override
    public void backTimeStart() {
        timeCount.startTime();
    }

    /**
     * 计时完毕
     * */
    @Override
    public void backTimeOut() {
        timeCount.stopTime();
    }

    /**
     * 当页面销毁时，停止计时
     * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write into this screen's text view after it
        // is destroyed.
        timeCount.stopTime();
    }

    @Override
    public void showMessage(String message) {
        alertToast(message);
    }

    @Override
    public void showMessage(int messageResId) {
        alertToast(messageResId);
    }

}
