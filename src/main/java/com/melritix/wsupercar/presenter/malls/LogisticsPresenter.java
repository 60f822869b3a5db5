/*
 * Looks up shipment tracking for a mall order. getDetail posts the session with the carrier code
 * and the tracking number, and onSuccess parses every reply as LogisticsDetailBean. A zero code
 * passes the whole bean to backData, and any other code shows the server's msg. No shown method
 * here calls stopProgress.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.LogisticsDetailBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class LogisticsPresenter extends BasePresenter {

    private Context context;
    private BaseModel baseModel;
    private LogisticsListener listener;

    public interface LogisticsListener extends BaseListener {
        void backData(LogisticsDetailBean logisticsDetailBean);
    }

    public LogisticsPresenter(Context context, LogisticsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /*
    物流详情
     */
    public void getDetail(String code, String num) {
        // The code argument goes out as "brand", and num goes out as "license_num".
        baseModel.sendPost(ApiUrl.TAG_LOGISTICS_DETAIL, ApiUrl.MY_BASE_URL + "productExpress",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("brand", code),
                new Param("license_num", num));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // There is no switch on requestCode, so this parse runs for every reply.
        try {
            LogisticsDetailBean bean = new Gson().fromJson(response, LogisticsDetailBean.class);
            if (bean.code == 0) {
                listener.backData(bean);
            } else listener.showMessage(bean.msg);
        } catch (Exception e) {
            e.printStackTrace();
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Shows the network error and nothing more. No loading or progress state is reset.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

}
