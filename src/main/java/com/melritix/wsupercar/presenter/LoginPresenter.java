/*
 * Handles a phone-number and SMS-code login. sendCount checks the number and asks the server for a
 * code, and sendLogin posts the phone and code. The model sends each reply back to onSuccess under
 * its request code. setModel must be called before either send method because baseModel starts
 * null. Every request shows the progress indicator, and every success or failure callback stops
 * it. A successful login is marked as logged in, saved, read back into the UserInfo singleton and
 * reported through backData.
 */
package com.melritix.wsupercar.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.BaseResultBean;
import com.melritix.wsupercar.bean.LoginBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.utils.Utils;

/**
 * Presenter层，逻辑处理类
 */
public class LoginPresenter extends BasePresenter {

    private BaseModel baseModel;
    private Context context;
    private LoginToActivityListener listener;

    public LoginPresenter(Context context,  LoginToActivityListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 发送用户验证码
     */
    public void sendCount(EditText mEtNumb) {
        // The Context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        Utils.closeSoftInputMode((Activity) context);
        if (TextUtils.isEmpty(mEtNumb.getText().toString().trim())) {
            listener.showMessage("请输入手机号");
        } else if (mEtNumb.getText().toString().trim().length() != 11) {
            listener.showMessage("手机号输入有误，请重新输入");
        } else {
            // The countdown starts before the request is sent. Only a nonzero reply code ends it,
            // in onSuccess.
            listener.backTimeStart();
            Utils.showProgress(context);
            baseModel.sendPost(ApiUrl.TAG_SEND_CODE, ApiUrl.MY_BASE_URL + "userSend", new Param("phone", mEtNumb.getText().toString().trim()));
        }
    }

    /**
     * 发送登录请求
     */
    public void sendLogin(EditText mEtNumb, EditText mEtPwd) {
        String mobile = mEtNumb.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            listener.showMessage("*请输入手机号");
            return;
        }
        String sms = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(sms)) {
            listener.showMessage("*请输入验证码");
            return;
        }
        Utils.showProgress(context);
        baseModel.sendPost(ApiUrl.TAG_LOGIN, ApiUrl.MY_BASE_URL + "userLogin", new Param("phone", mobile), new Param("sms", sms));
    }

    @Override
    public void onSuccess(int what, String result) {
        Utils.stopProgress();
        switch (what) {
            case ApiUrl.TAG_SEND_CODE://验证码
                try {
                    BaseResultBean bean = new Gson().fromJson(result, BaseResultBean.class);
                    // A nonzero code ends the countdown started in sendCount. The server's message
                    // is shown whatever the code.
                    if (bean.code != 0) {
                        listener.backTimeOut();
                    }
                    listener.showMessage(bean.msg);
                } catch (Exception e) {
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_LOGIN://登录
                try {
                    LoginBean bean = new Gson().fromJson(result, LoginBean.class);
                    // If the code is 0 but data is null, only the message is shown and backData is
                    // not called.
                    if (bean.code == 0) {
                        if (bean.data != null) {
                            bean.data.isLogin = true;
                            // The save must come first: readUserInfo then fills the singleton from
                            // the values just stored, which include isLogin = true.
                            UserInfo.saveUserInfoParam(context, bean.data);
                            UserInfo.readUserInfo(context, UserInfo.getInstance());
                            listener.backData();
                        }
                    }
                    listener.showMessage(bean.msg);
                } catch (Exception e) {
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int what) {
        // A failed request only stops the progress. No message is shown and the countdown is not
        // ended.
        Utils.stopProgress();
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * The activity's callbacks. backTimeStart and backTimeOut bracket a code request, and backData
     * signals a completed login.
     */
    public interface LoginToActivityListener extends BaseListener {
        void backData();//回调数据
        void backTimeStart();//回调验证码
        void backTimeOut();
    }


}
