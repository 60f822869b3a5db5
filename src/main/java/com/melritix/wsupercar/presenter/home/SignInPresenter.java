/*
 * Handles the sign-in screen's three server calls: this week's sign-in status, the sign-in itself
 * and five recommended mall products. Each request method posts through the model given to
 * setModel with its own request code. onSuccess switches on that code to parse the matching bean.
 * Results go back through backSelectWeek, backAu and backIn. Every failure shows the same
 * no-network message.
 */
package com.melritix.wsupercar.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AuthenticationBean;
import com.melritix.wsupercar.bean.IntegralMallBean;
import com.melritix.wsupercar.bean.SignBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

import java.util.List;

/**
 * 签到
 */

public class SignInPresenter extends BasePresenter {
    private BaseModel baseModel;
    private SignInListener listener;
    private Context context;

    public SignInPresenter(Context context, SignInListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void sendAu() {
        // Fetches the week's sign-in status. The reply is handled as code TAG_SIGN_SITUATION.
        baseModel.sendPost(ApiUrl.TAG_SIGN_SITUATION, ApiUrl.MY_BASE_URL + "memberSignWeek", new Param("session", UserInfo.getInstance().getSession()));
    }

    /**
     * The reply is handled as code TAG_SIGN. A code of 0 calls backAu, which the screen can use to
     * reload the status.
     */
    public void sendSignIn() {
        baseModel.sendPost(ApiUrl.TAG_SIGN, ApiUrl.MY_BASE_URL + "membersign", new Param("session", UserInfo.getInstance().getSession()));
    }

    public void getData() {
        // Fetches five recommended products without a session. The reply is handled as code TAG_RECOMMEND_MALL.
        baseModel.sendPost(ApiUrl.TAG_RECOMMEND_MALL, ApiUrl.MY_BASE_URL + "getProductRecommends", new Param("num", "5"));

    }


    @Override
    public void onSuccess(int code, String res) {
        // A code not listed here falls through with no callback.
        switch (code) {
            case ApiUrl.TAG_SIGN_SITUATION:
                try {
                    SignBean signBean = new Gson().fromJson(res, SignBean.class);

                    // Success is judged by whether data is present, not by the reply's code.
                    if (signBean.data != null) {
                        listener.backSelectWeek(signBean.data);
                    } else {
                        listener.showMessage(signBean.msg);
                    }
                } catch (Exception e) {
                    // Also covers a null bean from an empty reply.
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_SIGN:
                try {
                    AuthenticationBean authenticationBean = new Gson().fromJson(res, AuthenticationBean.class);
                    // Any code other than 0 shows the server's msg.
                    if (authenticationBean.code == 0) {
                        listener.backAu();
                    } else {
                        listener.showMessage(authenticationBean.msg);
                    }
                } catch (Exception e) {
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_RECOMMEND_MALL:
                try {
                    IntegralMallBean integralMallBean = new Gson().fromJson(res, IntegralMallBean.class);
                    // A code other than 0 produces no callback, not even a message.
                    if (integralMallBean.code == 0) {
                        listener.backIn(integralMallBean.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    /**
     * The same message is shown for all three request codes.
     */
    @Override
    public void onFail(int code) {
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    public interface SignInListener extends BaseListener {
        void backAu();

        void backIn(List<IntegralMallBean.IntegralMallData> list);

        void backSelectWeek(SignBean.SignData signData);
    }
}
