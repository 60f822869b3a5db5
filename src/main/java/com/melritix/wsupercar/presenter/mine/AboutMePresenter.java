/*
 * Fetches the about information and passes it to the listener only when the server reports code 0
 * with data present. getAbo posts with no parameters through the model from setModel. onSuccess
 * parses the reply as AboutMeBean without checking the request code, and onFail shows the
 * no-network text.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.presenter.BaseListener;

/**
 * 关于我
 */
public class AboutMePresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;
    private AboutMePresenter.AboutMeListener listener;

    public AboutMePresenter(Context context, AboutMePresenter.AboutMeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 关于我
     */
    public void getAbo() {
        // setModel must have run first, because baseModel starts out null.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        try {
            AboutMeBean aboutMeBean = new Gson().fromJson(result, AboutMeBean.class);
            // Code 0 alone is not enough: with null data, the reply's msg is shown instead of
            // calling backAbo.
            if (aboutMeBean.code == 0 && aboutMeBean.data != null) {
                listener.backAbo(aboutMeBean);
            } else {
                listener.showMessage(aboutMeBean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        listener.showMessage(R.string.error_nonet);
    }

    public interface AboutMeListener extends BaseListener {
        public void backAbo(AboutMeBean aboutMeBean);
    }
}
