/*
 * Fetches the about information for this screen, where getAbo's javadoc labels it customer
 * service, and returns it to the listener. It posts through the model set by setModel and parses
 * every reply as AboutMeBean, whatever the request code.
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
 * 车辆代管
 */
public class CarCollocationPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;
    private CarCollocationPresenter.CarCollocationListener listener;

    public CarCollocationPresenter(Context context, CarCollocationPresenter.CarCollocationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 客服
     */
    public void getAbo() {
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        try {
            AboutMeBean aboutMeBean = new Gson().fromJson(result, AboutMeBean.class);
            // The reply needs both code 0 and non-null data; otherwise its msg is shown.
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
        // A failed request shows this fixed text rather than the shared error_nonet resource that
        // the other presenters use.
        listener.showMessage("获取客服失败");
    }

    public interface CarCollocationListener extends BaseListener {
        public void backAbo(AboutMeBean aboutMeBean);
    }
}
