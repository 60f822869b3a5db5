/*
 * Uploads an identity card with three images and fetches live-check data, each under its own
 * request code. sendIdCar posts under TAG_AUTHENTICATION and sendRes under code 3013, both through
 * the model given to setModel. Replies come back to onSuccess or onFail with the same code. The
 * error paths of the identity upload close the dialog through dialogDis and show a message. A
 * successful upload hands the parsed bean to backData and leaves both the dialog and the progress
 * open.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AuthenticationBean;
import com.melritix.wsupercar.bean.Bioassay;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 * 认证身份
 */
public class AuthenticationPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;
    private AuthenticationListener listener;

    public AuthenticationPresenter(Context context, AuthenticationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 活体检测
     */
    public void sendRes() {
        // 3013 is a literal, not an ApiUrl constant, and must equal the case labels in onSuccess
        // and onFail for the reply to be handled. No session is sent.
        baseModel.sendPost(3013, ApiUrl.MY_BASE_URL + "bioassay");
    }

    /**
     * 提交身份
     */
    public void sendIdCar(String name,String idcard,String pic,String picFront,String picBack) {
        // Each image argument must be bare base64. The data URI header is prepended here, so
        // "abc=" is sent as "data:image/jpg;base64,abc=".
        baseModel.sendPost(ApiUrl.TAG_AUTHENTICATION, ApiUrl.MY_BASE_URL + "authIdCard",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("name",name),
                new Param("idcard",idcard),
                new Param("pic", "data:image/jpg;base64," + pic),
                new Param("pic_front", "data:image/jpg;base64," + picFront),
                new Param("pic_back", "data:image/jpg;base64," + picBack));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            case ApiUrl.TAG_AUTHENTICATION:
                try {
                    // A null result from an empty body is checked here and handled without going
                    // through the catch.
                    AuthenticationBean authenticationBean = new Gson().fromJson(result,AuthenticationBean.class);
                    if (authenticationBean != null) {
                        // On success neither the dialog nor the progress is closed here.
                        // backData's receiver owns that.
                        if (authenticationBean.code == 0) {
                            listener.backData(authenticationBean);
                        } else {
                            // Dialog and progress are closed before the message so the user can
                            // retry.
                            listener.dialogDis();
                            Utils.stopProgress();
                            listener.showMessage(authenticationBean.msg);
                        }
                    } else {
                        // A null parse gets the same cleanup as a server error but shows
                        // error_json instead of the server's msg.
                        listener.dialogDis();
                        Utils.stopProgress();
                        listener.showMessage(R.string.error_json);
                    }
                } catch (Exception e) {
                    listener.dialogDis();
                    Utils.stopProgress();
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case 3013:
                try {
                    // The null check means an empty body is dropped without a message instead of
                    // reaching the catch.
                    Bioassay bioassay = new Gson().fromJson(result,Bioassay.class);
                    // A non-zero code gives no callback and no message.
                    if (bioassay != null && bioassay.code == 0) {
                        listener.backBio(bioassay);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Only the two request codes sent by this presenter get a message.
        switch (requestCode) {
            case ApiUrl.TAG_AUTHENTICATION:
                // A failed upload closes the dialog but does not call Utils.stopProgress, unlike
                // the error paths in onSuccess.
                listener.dialogDis();
                listener.showMessage("请检查数据重新上传");
                break;
            case 3013:
                // A failed live-check fetch shows a fixed text and touches neither the dialog nor
                // the progress.
                listener.showMessage("获取数据失败");
                break;
        }
    }

    public interface AuthenticationListener extends BaseListener {
        public void backData(AuthenticationBean authenticationBean);
        public void backBio(Bioassay bioassay);
        /**
         * Called on each identity-upload failure path: non-zero code, null parse, parse exception
         * and network failure.
         */
        public void dialogDis();
    }
}
