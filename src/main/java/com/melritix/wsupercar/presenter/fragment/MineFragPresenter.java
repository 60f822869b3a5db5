/*
 * Serves the personal page with two independent requests: member info for a session given by the
 * caller, and the getAbout content. Both go through the BaseModel set by setModel and return
 * through onSuccess, where the request code picks the parser and the callback. backMine receives
 * only the inner MineData, while backAbo receives the whole AboutMeBean. A network failure of
 * either request shows the same no-network message, since onFail ignores the code.
 */
package com.melritix.wsupercar.presenter.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.MineBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class MineFragPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;

    private MineFragListener listener;

    public MineFragPresenter(Context context, MineFragListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both callbacks fire only on code 0 replies with non-null data. Other outcomes go through
     * showMessage, except a code 0 info reply with null data, which produces nothing.
     */
    public interface MineFragListener extends BaseListener {
        void backMine(MineBean.MineData mine);

        void backAbo(AboutMeBean aboutMe);
    }

    public void sendMine(String session) {
        // The session comes from the caller, not from UserInfo. The reply is handled under request
        // code TAG_MINE_INFO.
        baseModel.sendPost(ApiUrl.TAG_MINE_INFO, ApiUrl.MY_BASE_URL + "v2_myMemberInfo",
                new Param("session", session));
    }

    public void sendAbo() {
        // This is the same getAbout request and TAG_ABOUT_ME handling as in HostingFragPresenter.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Neither case reads fields set by the other, so the order in which the two replies arrive
        // does not change what each one delivers.
        switch (requestCode) {
            //我的资料
            case ApiUrl.TAG_MINE_INFO:
                try {
                    MineBean bean = new Gson().fromJson(response, MineBean.class);
                    if (bean.code == 0) {
                        // A success with null data is silently ignored here. The TAG_ABOUT_ME branch
                        // instead shows bean.msg for null data.
                        if (bean.data != null) {
                            listener.backMine(bean.data);
                        }
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            //关于我们
            case ApiUrl.TAG_ABOUT_ME:
                try {
                    AboutMeBean bean = new Gson().fromJson(response, AboutMeBean.class);
                    if (bean.code == 0 && bean.data != null) {
                        listener.backAbo(bean);
                    } else {
                        listener.showMessage(bean.msg);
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
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
}
