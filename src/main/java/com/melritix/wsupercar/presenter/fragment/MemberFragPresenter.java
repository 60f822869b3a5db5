/*
 * Loads the member page data for the current session and hands the parsed MemberDetailBean to the
 * view. sendMember posts under TAG_MEMBER_DETAIL after setModel has supplied the model, and
 * onSuccess parses the reply. A failed request, a server error code and unreadable JSON each end
 * in a message on the listener.
 */
package com.melritix.wsupercar.presenter.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.MemberDetailBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class MemberFragPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;

    private MemberFragListener listener;

    public MemberFragPresenter(Context context, MemberFragListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface MemberFragListener extends BaseListener {
        void backData(MemberDetailBean memberDetailBean);
    }

    public void sendMember() {
        // The session is read from UserInfo at call time, so a later login change affects only
        // later calls. The reply is handled under request code TAG_MEMBER_DETAIL.
        baseModel.sendPost(ApiUrl.TAG_MEMBER_DETAIL, ApiUrl.MY_BASE_URL + "getMemberPageData",
                new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case ApiUrl.TAG_MEMBER_DETAIL:
                try {
                    MemberDetailBean bean=new Gson().fromJson(response,MemberDetailBean.class);
                    // There is no check on bean.data here, so a code 0 reply is forwarded whole
                    // and the view receives the bean even if its data is absent.
                    if (bean.code == 0 ) {
                        listener.backData(bean);
                    }else {
                        listener.showMessage(bean.msg);
                    }
                }catch (Exception e){
                    // Covers both malformed JSON and a null bean from empty input.
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel=baseModel;
    }
}
