/*
 * Loads pages of the car list for a type chosen by the caller, five cars at a time, and hands each
 * non-empty page to the view. setModel must supply the model before sendHomeList, and replies come
 * back through onSuccess keyed by TAG_GET_CAR_LIST. Each handled reply ends with exactly one of
 * finishReh or finishMore, so the view can stop its refresh or load-more state.
 */
package com.melritix.wsupercar.presenter.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class HomePerferentialPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;

    private HomePerListener listener;

    public HomePerferentialPresenter(Context context, HomePerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * finishReh closes the call after data, a server error or a bad reply, while finishMore closes
     * an empty page.
     */
    public interface HomePerListener extends BaseListener {
        void backData(GarageDataBean garageData);
        void finishReh();
        void finishMore();
    }

    public void sendHomeList(String status,int page) {
        // The status string is sent as "type" and the page number as page_index. The reply is
        // handled under request code TAG_GET_CAR_LIST.
        baseModel.sendPost(ApiUrl.TAG_GET_CAR_LIST, ApiUrl.MY_BASE_URL + "getCarList",
                new Param("type", status),
                new Param("page_index", String.valueOf(page)),
                new Param("num", "5"));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            //车库列表
            case ApiUrl.TAG_GET_CAR_LIST:
                try {
                    GarageDataBean bean = new Gson().fromJson(response, GarageDataBean.class);
                    if (bean.code == 0) {
                        // For example, if page 3 returns no cars, only finishMore runs. Unlike
                        // HomeFragPresenter, no trailing finishRefresh follows the switch.
                        if (bean.data != null && bean.data.size() > 0) {
                            listener.backData(bean);
                            listener.finishReh();
                        } else {
                            listener.finishMore();
                        }
                    } else {
                        listener.showMessage(bean.msg);
                        listener.finishReh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.finishReh();
                }
                break;
        }
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onFail(int requestCode) {

    }
}
