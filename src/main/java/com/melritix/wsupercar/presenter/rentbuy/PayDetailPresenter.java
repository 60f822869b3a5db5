/*
 * Requests the installment payment records for one order and passes the parsed RentPayDetailBean
 * to PayDetailListener. The request goes through the BaseModel from setModel, which must be called
 * before getDetail; onSuccess parses every reply the same way without checking the request code.
 */
package com.melritix.wsupercar.presenter.rentbuy;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.RentPayDetailBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class PayDetailPresenter extends BasePresenter {
    private PayDetailListener listener;
    private Context context;
    private BaseModel baseModel;

    public PayDetailPresenter(Context context, PayDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取分期缴费详情
     */
    public void getDetail(String orderId) {
        // Sends the current session and the order id; the code 4010 is not examined in onSuccess.
        baseModel.sendPost(4010, ApiUrl.MY_BASE_URL + "leasePurchaseNoteList", new Param("session", UserInfo.getInstance().getSession()), new Param("id", orderId));
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        try {
            RentPayDetailBean bean = new Gson().fromJson(response, RentPayDetailBean.class);
            // Only the code is checked, not data, so backData can receive a bean whose data is
            // null.
            if (bean.code == 0) {
                listener.backData(bean);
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
        // Any network failure shows the generic no-network message.
        listener.showMessage(R.string.error_nonet);
    }

    public interface PayDetailListener extends BaseListener {
        void backData(RentPayDetailBean bean);
    }

}
