/*
 * Supports the booking page. sendOrder loads the pre-order data for a car, sendCreateOrder posts
 * the order form, payQue asks for an order's status and getAboutMe fetches the about data for a
 * dialog. Each reply returns through onSuccess under its request code and is parsed with Gson. On
 * code 0 it goes to one listener method; otherwise the server's message is shown. A failed
 * pre-order load also closes the page through finishAc. Every reply and every failure stops the
 * progress indicator, and the session comes from the UserInfo singleton once setModel has been
 * called.
 */
package com.melritix.wsupercar.presenter.carport;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.CreateOrderBean;
import com.melritix.wsupercar.bean.QueryOrderBean;
import com.melritix.wsupercar.bean.ReserveNowBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 * Presenter层，逻辑处理类
 */
public class ReserveNowPresenter extends BasePresenter {
    private BaseModel baseModel;
    private Context context;
    private ReserveNowPresenter.ReserveNowListener listener;

    public ReserveNowPresenter(Context context, ReserveNowPresenter.ReserveNowListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Same endpoint and code TAG_BEFORE_ORDER as CarDetailsPresenter.sendLo, but here the reply fills the
     * page.
     */
    public void sendOrder(String carId) {
        // A nonzero code or null data in the reply closes the page after showing the message.
        baseModel.sendPost(ApiUrl.TAG_BEFORE_ORDER, ApiUrl.MY_BASE_URL + "v2_beforeOrder", new Param("session", UserInfo.getInstance().getSession()), new Param("car_id", carId));
    }

    public void payQue(String orderId) {
        // The reply goes to goAc on code 0, even if the bean holds no data.
        baseModel.sendPost(ApiUrl.TAG_QUERY_ORDER, ApiUrl.MY_BASE_URL + "queryOrder", new Param("order_id", orderId));
    }

    public void getAboutMe() {
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    /**
     * The request field names differ from the parameter names: pickUpType→is_give,
     * pickUpAddress→give_adress, sendCarType→is_repay, sendCarAddress→repay_adress,
     * buyInsurance→pay_method, pranid→reserve and num→cid. Values are sent as given, without
     * checks.
     */
    public void sendCreateOrder(String carId, String days, String startTime, String endTime, String pickUpType, String pickUpAddress, String sendCarType, String sendCarAddress, String buyInsurance, String pranid, String num) {
        baseModel.sendPost(ApiUrl.TAG_CREATE_ORDER, ApiUrl.MY_BASE_URL + "createOrder", new Param("session", UserInfo.getInstance().getSession()), new Param("car_id", carId), new Param("days", days), new Param("start_date", startTime), new Param("end_date", endTime), new Param("is_give", pickUpType), new Param("give_adress", pickUpAddress), new Param("is_repay", sendCarType), new Param("repay_adress", sendCarAddress), new Param("pay_method", buyInsurance), new Param("reserve", pranid), new Param("cid", num));
    }

    @Override
    public void onSuccess(int what, String result) {
        // Every reply is logged under this tag, whatever its request code.
        Log.e("json_before_order", result);
        Utils.stopProgress();
        switch (what) {
            case ApiUrl.TAG_BEFORE_ORDER:
                try {
                    ReserveNowBean bean = new Gson().fromJson(result, ReserveNowBean.class);
                    // Code 0 with null data counts as a failure here, so the page is closed.
                    if (bean.code == 0 && bean.data != null) {
                        listener.backBeforeOrder(bean);
                    } else {
                        listener.showMessage(bean.msg);
                        // The message is shown before the page is closed.
                        listener.finishAc();
                    }
                } catch (Exception e) {
                    // A parse error shows a message but leaves the page open, unlike a server
                    // error code.
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_ABOUT_ME:
                try {
                    AboutMeBean bean = new Gson().fromJson(result, AboutMeBean.class);
                    if (bean.code == 0 && bean.data != null) {
                        listener.dialogShow(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_QUERY_ORDER://查询订单情况
                try {
                    QueryOrderBean bean = new Gson().fromJson(result, QueryOrderBean.class);
                    if (bean.code == 0) {
                        listener.goAc(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_CREATE_ORDER:
                try {
                    CreateOrderBean bean = new Gson().fromJson(result, CreateOrderBean.class);
                    if (bean.code == 0) {
                        // On code 0 the whole order bean is passed on for payment, with no check
                        // on its data.
                        listener.payA(bean);
                    } else {
                        listener.showMessage(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int what) {
        Utils.stopProgress();
        // Every failure gets the same no-network message. Even the pre-order request does not
        // close the page here.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * The booking page's callbacks: one for each reply type, plus finishAc to close the page when
     * the pre-order data cannot be used.
     */
    public interface ReserveNowListener extends BaseListener {//预定页面
        void goAc(QueryOrderBean bean);

        void payA(CreateOrderBean bean);

        void finishAc();

        void backBeforeOrder(ReserveNowBean bean);

        void dialogShow(AboutMeBean bean);
    }
}
