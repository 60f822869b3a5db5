/*
 * Backs the screen that creates a hosted car garage. getCarType loads the car brands. upDetail
 * posts the caller's form fields. Both go through the model set by setModel, with separate request
 * codes. onSuccess and onFail both stop the shared progress indicator through Utils before
 * anything else. onSuccess then parses the reply for its code and calls backData, or shows data as
 * a message and calls finishData, or shows the server's msg.
 */
package com.melritix.wsupercar.presenter.hosting;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AuthenticationBean;
import com.melritix.wsupercar.bean.CarTypeBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 * 创建专属车库
 */

public class CreateHostPresenter extends BasePresenter {
    private BaseModel baseModel;
    private CreateHostListener listener;
    private Context context;

    public CreateHostPresenter(Context context, CreateHostListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取车辆品牌
     */
    public void getCarType() {
        // Fetches the car brands. The reply is handled as code TAG_CAR_TYPE.
        baseModel.sendPost(ApiUrl.TAG_CAR_TYPE, ApiUrl.MY_BASE_URL + "carCollocationBefore");
    }

    /**
     * 上传资料
     */
    public void upDetail(Param[] params) {
        // Sends the caller's parameters unchanged. The caller supplies every field, including any
        // session.
        baseModel.sendPost(ApiUrl.TAG_UP_CAR_DETAIL, ApiUrl.MY_BASE_URL + "v2_carCollocation", params);
    }

    @Override
    public void onSuccess(int code, String res) {
        // Runs for every reply code, even one no case handles, so the progress indicator never
        // stays up after a reply.
        Utils.stopProgress();
        switch (code) {
            case ApiUrl.TAG_CAR_TYPE:
                try {
                    CarTypeBean carTypeBean = new Gson().fromJson(res, CarTypeBean.class);
                    // A code of 0 with null data is treated as a failure and shows msg.
                    if (carTypeBean.code == 0 && carTypeBean.data != null) {
                        listener.backData(carTypeBean.data);
                    } else {
                        listener.showMessage(carTypeBean.msg);
                    }
                } catch (Exception e) {
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_UP_CAR_DETAIL:
                try {
                    AuthenticationBean authenticationBean = new Gson().fromJson(res, AuthenticationBean.class);
                    // On success the reply's data field is shown as the message, and then
                    // finishData is called.
                    if (authenticationBean.code == 0 && authenticationBean.data != null) {
                        listener.showMessage(authenticationBean.data);
                        listener.finishData();
                    } else {
                        listener.showMessage(authenticationBean.msg);
                    }
                } catch (Exception e) {
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int code) {
        // Also stops the progress indicator, so a failed request does not leave it running.
        Utils.stopProgress();
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    public interface CreateHostListener extends BaseListener {
        void finishData();

        void backData(CarTypeBean.CarBean carBeen);
    }
}
