/*
 * Loads one page of the user's installment-purchase orders, ten per page, and passes non-empty
 * pages to MyCarListener. getMyCar sends the request through the BaseModel supplied by setModel,
 * which must be called first. onSuccess and onFail both call finishLoad before anything else, so
 * the list's loading state ends whatever the outcome.
 */
package com.melritix.wsupercar.presenter.rentbuy;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.MyCarBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class MyCarPresenter extends BasePresenter{
    private MyCarListener listener;
    private Context context;
    private BaseModel baseModel;

    public MyCarPresenter(Context context, MyCarListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取分期购订单列表
     */
    public void getMyCar(String pageIndex) {
        // pageIndex is passed through unchanged; "num" is fixed at 10 items per page.
        baseModel.sendPost(1004, ApiUrl.MY_BASE_URL + "leasePurchaseOrderList", new Param("session", UserInfo.getInstance().getSession()), new Param("page_index", pageIndex), new Param("num", "10"));
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // requestCode is ignored here, so any reply routed to this presenter is parsed as a
        // MyCarBean.
        listener.finishLoad();
        try {
            MyCarBean bean = new Gson().fromJson(response, MyCarBean.class);
            if (bean.code == 0) {
                // A successful reply with null data or an empty list triggers nothing beyond
                // finishLoad, so paging past the last page leaves the existing list untouched.
                if (bean.data != null && bean.data.list != null && !bean.data.list.isEmpty()){
                    listener.backData(bean);
                }
            } else {
                listener.showMessage(bean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        listener.finishLoad();
        listener.showMessage(R.string.error_nonet);
    }

    public interface MyCarListener extends BaseListener {
        void backData(MyCarBean bean);
        void finishLoad();
    }
}
