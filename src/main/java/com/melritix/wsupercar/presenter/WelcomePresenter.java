/*
 * Fetches the welcome-screen picture list and passes the first picture's url to the listener.
 * sendWelcome needs setModel to have been called. A nonzero reply code shows the server's message,
 * a parse error shows error_json, and a failed request calls backTimeOut. A missing or empty list
 * leads to no callback at all.
 */
package com.melritix.wsupercar.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.PicListBean;
import com.melritix.wsupercar.network.Param;

/**
 * Presenter层，逻辑处理类
 */
public class WelcomePresenter extends BasePresenter {
    private BaseModel baseModel;
    private Context context;
    private WelcomePresenter.WelcomeListener listener;

    public WelcomePresenter(Context context, WelcomePresenter.WelcomeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 首页加载数据
     */
    public void sendWelcome() {
        // The reply comes back as code TAG_WELCOME_BG.
        baseModel.sendPost(ApiUrl.TAG_WELCOME_BG, ApiUrl.MY_BASE_URL + "getPicList", new Param("type", "1"));
    }

    @Override
    public void onSuccess(int what, String result) {
        switch (what) {
            case ApiUrl.TAG_WELCOME_BG:
                try {
                    PicListBean bean = new Gson().fromJson(result, PicListBean.class);
                    if (bean.code == 0) {
                        // This returns instead of breaking, so an empty list gives neither
                        // backData nor a message.
                        if (bean.data == null || bean.data.size() <= 0) {
                            return;
                        }
                        // Only the first entry is used. With three pictures, the url of index 0 is
                        // passed and the rest are ignored.
                        PicListBean.HomeBannerData picData = bean.data.get(0);
                        listener.backData(picData.url);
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
    public void onFail(int what) {
        // Only a failed TAG_WELCOME_BG request goes to backTimeOut; other codes are ignored.
        if (what == ApiUrl.TAG_WELCOME_BG) {
            listener.backTimeOut();
        }
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * The welcome screen's callbacks: backData receives the picture url, and backTimeOut is called
     * when the request fails.
     */
    public interface WelcomeListener extends BaseListener {//首页
        void backData(String firUrl);//回调数据

        void backTimeOut();
    }

}
