/*
 * Loads one page of the garage car list and delivers the parsed GarageDataBean to the view.
 * sendContent posts under TAG_GET_CAR_LIST once setModel has supplied the model. onSuccess and
 * onFail both call resCom first, so the view can end its loading state on any outcome before data
 * or an error message follows.
 */
package com.melritix.wsupercar.presenter.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class GarageContentPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;

    private GarageContentListener listener;

    public GarageContentPresenter(Context context, GarageContentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * In both onSuccess and onFail, resCom is called before backData or showMessage.
     */
    public interface GarageContentListener extends BaseListener {
        void backData(GarageDataBean garageDataBean);

        void resCom();
    }

    public void sendContent(String status, int page) {
        // The status string is sent as "type" and the page number as page_index, unchanged. The
        // reply is handled under request code TAG_GET_CAR_LIST.
        baseModel.sendPost(ApiUrl.TAG_GET_CAR_LIST, ApiUrl.MY_BASE_URL + "getCarList",
                new Param("type", status),
                new Param("page_index", String.valueOf(page)),
                new Param("num", String.valueOf(15)));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Called before the switch, so it also runs for request codes this presenter does not
        // handle.
        listener.resCom();
        switch (requestCode) {
            //车库列表
            case ApiUrl.TAG_GET_CAR_LIST:
                try {
                    GarageDataBean bean = new Gson().fromJson(response, GarageDataBean.class);
                    // The list is passed on even when it is empty, and the view decides what an
                    // empty page means.
                    if (bean.code == 0) {
                        listener.backData(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    // A malformed reply or a null bean ends here with the generic JSON error.
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        listener.resCom();
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
}
