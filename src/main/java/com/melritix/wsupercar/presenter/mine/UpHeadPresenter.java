/*
 * Uploads a new avatar as base64 image text and reports the server's answer to an UpHeadListener.
 * sendUpHead turns the base64 text into a JPEG data URI and posts it with the session. Both
 * onSuccess and onFail stop the progress indicator before reporting. A code-0 reply goes to
 * backAuth as an AuthenticationBean, a non-zero code shows msg, and unreadable JSON shows
 * error_json. setModel must run before sendUpHead.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AuthenticationBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 *  头像上传中间层
 */
public class UpHeadPresenter extends BasePresenter {

    private Context context;
    /**
     * Null until setModel runs; sendUpHead dereferences it.
     */
    private BaseModel baseModel;
    private UpHeadListener listener;

    //各种必须的回调接口
    public interface UpHeadListener extends BaseListener {
        void backAuth(AuthenticationBean bean);
    }

    public UpHeadPresenter(Context context, UpHeadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 开启上传
     * @param base64
     */
    public void sendUpHead(String base64){

        // The prefix is added here, so the caller passes bare base64. For example, "abc" is sent
        // as "data:image/jpg;base64,abc", and a value that already carries the prefix would get it
        // twice.
        baseModel.sendPost(ApiUrl.TAG_UP_HEAD, ApiUrl.MY_BASE_URL+"userAvatarUpload",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("pic","data:image/jpg;base64,"+base64));

    }

    @Override
    public void onSuccess(int requestCode, String info) {
        // Stopped before parsing so it ends on every response; onFail stops it too.
        Utils.stopProgress();
        try {
            AuthenticationBean bean = new Gson().fromJson(info,AuthenticationBean.class);
            // A null bean ends with no callback and no message; a non-zero code shows the
            // server's msg.
            if(bean!=null){
                if(bean.code==0){
                    listener.backAuth(bean);
                }else{
                    listener.showMessage(bean.msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse error and an exception thrown inside backAuth both show error_json.
            listener.showMessage(R.string.error_json);
        }

    }

    @Override
    public void onFail(int requestCode) {
        Utils.stopProgress();
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel model) {
       this.baseModel = model;
    }
}
