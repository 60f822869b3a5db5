/*
 * Fetches the content returned by the getAbout endpoint and passes the whole AboutMeBean to the
 * view. setModel must be called before sendAbo. The reply is handled in onSuccess under
 * TAG_ABOUT_ME, and a network failure shows the no-network message.
 */
package com.melritix.wsupercar.presenter.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.presenter.BaseListener;

public class HostingFragPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;

    private HostingFragListener listener;

    public HostingFragPresenter(Context context, HostingFragListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface HostingFragListener extends BaseListener {
        void backData(AboutMeBean aboutMe);
    }

    public void sendAbo() {
        // The request has no parameters. The reply is handled under request code TAG_ABOUT_ME.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            //关于我们
            case ApiUrl.TAG_ABOUT_ME:
                try {
                    AboutMeBean bean = new Gson().fromJson(response, AboutMeBean.class);
                    // Success needs both code 0 and non-null data. A code 0 reply with null data
                    // falls to the else branch and shows bean.msg as sent with that reply.
                    if (bean.code == 0 && bean.data != null) {
                        listener.backData(bean);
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
        this.baseModel=baseModel;
    }
}
