/*
 * Submits a vehicle form from six string fields and reports the outcome to a listener.
 * sendCarCollocation posts the fields under TAG_CAR_COLLOCATION through the model given to
 * setModel, which must be called first because baseModel has no other initializer and stays null
 * until then. The model answers through onSuccess or onFail. Every success reply is parsed as
 * BaseResultBean whatever its request code, and only a zero code shows a fixed success text and
 * asks the listener to finish.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.BaseResultBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

/**
 * 配车入柜
 */
public class AccessCounterPresenter extends BasePresenter {
    private Context context;
    /**
     * Null until setModel runs, and sendCarCollocation dereferences it without a check.
     */
    private BaseModel baseModel;
    private AccessCounterPresenter.AccessCounterListener listener;

    public AccessCounterPresenter(Context context, AccessCounterPresenter.AccessCounterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 配车入柜
     */
    public void sendCarCollocation(String phone,String carType,String mileage,String licenseRegion,
                       String production,String brief) {
        // The body carries only the form fields, with no session parameter.
        baseModel.sendPost(ApiUrl.TAG_CAR_COLLOCATION, ApiUrl.MY_BASE_URL + "carCollocation",
                new Param("phone",phone),
                new Param("car_type",carType),
                new Param("mileage",mileage),
                new Param("license_region",licenseRegion),
                new Param("production",production),
                new Param("brief",brief));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        try {
            // An empty body makes Gson return null, so the code check throws and the catch shows
            // error_json.
            BaseResultBean resultBean = new Gson().fromJson(result, BaseResultBean.class);
            if (resultBean.code == 0) {
                // The confirmation is shown before finishA, so it is queued before the listener
                // acts on the finish.
                listener.showMessage("提交成功");
                listener.finishA();
            } else {
                // On a non-zero code the screen stays open, keeping the entered fields.
                listener.showMessage(resultBean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Any failed request shows the same no-network text, and finishA is not called, so the
        // form stays open.
        listener.showMessage(R.string.error_nonet);
    }

    public interface AccessCounterListener extends BaseListener {
        /**
         * Called only after a reply with a zero code.
         */
        public void finishA();
    }
}
