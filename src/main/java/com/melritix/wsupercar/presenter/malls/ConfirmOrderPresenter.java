/*
 * Runs the order checkout flow with three requests that share one BaseModel and one listener.
 * sendConOrder confirms the order details for an address, sendOrder submits the order with a
 * payment method, and sendQuery asks for the payment result. onSuccess tells the replies apart by
 * request code and parses ConfirmOrderBean, CreateOrderBean or QueryOrderBean. setModel must be
 * called before any send.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.ConfirmOrderBean;
import com.melritix.wsupercar.bean.CreateOrderBean;
import com.melritix.wsupercar.bean.QueryOrderBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

public class ConfirmOrderPresenter extends BasePresenter {

    private Context context;
    private ConfirmOrderListener listener;
    private BaseModel baseModel;

    public interface ConfirmOrderListener extends BaseListener {
        void backConOrder(ConfirmOrderBean.ConfirmOrderData data);
        void backCreateOrder(CreateOrderBean bean);
        void backQuery(QueryOrderBean queryOrderBean);
    }

    public ConfirmOrderPresenter(Context context, ConfirmOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /*
    提交订单
     */
    public void sendOrder(String oid, String method, String id, String msg) {
        // Code TAG_ORDER_SUBMIT sends the reply to backCreateOrder. The id argument goes out as "adid" and msg
        // as "desc".
        baseModel.sendPost(ApiUrl.TAG_ORDER_SUBMIT, ApiUrl.MY_BASE_URL + "productOrderSubmit",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", oid),
                new Param("pay_method", method),
                new Param("adid", id),
                new Param("desc", msg));
    }

    /*
    查询支付结果
     */
    public void sendQuery(String oid) {
        // The literal 3010 is the request code here, and it must stay equal to the literal case
        // 3010 in onSuccess, or query replies will match no case.
        baseModel.sendPost(3010, ApiUrl.MY_BASE_URL + "productQueryOrder",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", oid));
    }

    /*
    确认订单
     */
    public void sendConOrder(String addressId) {
        // The address id is sent under the key "id". The reply is handled by case TAG_CONFIRM_ORDER.
        baseModel.sendPost(ApiUrl.TAG_CONFIRM_ORDER, ApiUrl.MY_BASE_URL + "productOrderConfirm",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", addressId));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Stops the progress for every reply before branching.
        Utils.stopProgress();
        switch (requestCode) {
            case ApiUrl.TAG_ORDER_SUBMIT:
                try {
                    CreateOrderBean bean = new Gson().fromJson(response, CreateOrderBean.class);
                    if (bean.code == 0){
                        listener.backCreateOrder(bean);
                    }else listener.showMessage(bean.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            // In this branch, a non-zero code shows the generic JSON error string instead of the
            // server's msg.
            case ApiUrl.TAG_CONFIRM_ORDER:
                try {
                    ConfirmOrderBean bean = new Gson().fromJson(response, ConfirmOrderBean.class);
                    if (bean.code == 0) {
                        // A zero code with null data gives neither a callback nor a message.
                        if (bean.data != null) {
                            listener.backConOrder(bean.data);
                        }
                    } else {
                        listener.showMessage(R.string.error_json);
                    }
                } catch (Exception e) {
                    // Unlike the other two cases, this catch does not print the stack trace.
                    listener.showMessage(R.string.error_json);
                }
                break;
            // Parses the payment query reply and passes the whole bean, not just its data, to
            // backQuery.
            case 3010:
                try {
                    QueryOrderBean bean = new Gson().fromJson(response, QueryOrderBean.class);
                    if (bean.code == 0) {
                        listener.backQuery(bean);
                    } else listener.showMessage(bean.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Shows the network error for any request code. Unlike onSuccess, it makes no stopProgress
        // call.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

}
