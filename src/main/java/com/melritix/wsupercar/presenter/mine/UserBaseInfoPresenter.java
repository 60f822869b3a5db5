/*
 * Loads the signed-in member's basic profile and hands it to a UserBaseInfoListener. getData posts
 * the session under TAG_MEMBERINFO. onSuccess parses the reply as a MemberInfoBean and calls
 * backData when the code is zero and data is present, otherwise it shows the server's msg. Parse
 * failures show error_json and network failures show error_nonet. setModel must be called before
 * getData.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.MemberInfoBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

/**
 *  用户信息中间层
 */
public class UserBaseInfoPresenter extends BasePresenter {

    public Context context;
    /**
     * Null until setModel runs; getData dereferences it.
     */
    private BaseModel baseModel;
    private UserBaseInfoListener listener;

    //各种必须的回调接口
    public interface UserBaseInfoListener extends BaseListener {
        void backData(MemberInfoBean bean);
    }

    public UserBaseInfoPresenter(Context context, UserBaseInfoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取用户信息数据
     */
    public void getData(){

        // onSuccess does not check TAG_MEMBERINFO and parses any response as a MemberInfoBean.
        baseModel.sendPost(ApiUrl.TAG_MEMBERINFO, ApiUrl.MY_BASE_URL+"myMemberBaseInfo",
                new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    public void onSuccess(int requestCode, String info) {
        try {
            MemberInfoBean bean = new Gson().fromJson(info,MemberInfoBean.class);
            // A zero code with null data still shows bean.msg instead of calling backData.
            if(bean.code==0&&bean.data!=null){
                listener.backData(bean);
            }else{
                listener.showMessage(bean.msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown inside backData also end here and show error_json.
            listener.showMessage(R.string.error_json);
        }

    }

    @Override
    public void onFail(int requestCode) {
        // No progress indicator is stopped here, since this presenter never touches one.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel model) {
        this.baseModel = model;
    }
}
