/*
 * Fetches a trip order's details, the membership "about" content, an order's status and a repeat
 * payment, and routes each JSON reply to a JourneyDetailListener. Each send method posts to
 * MY_BASE_URL plus an endpoint name under its own request code. The model later calls onSuccess or
 * onFail with that same code, and the switch uses it to pick the bean type and the callback. A
 * non-zero server code shows the server's msg where the case handles it. A parse failure shows
 * error_json and a network failure shows error_nonet.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.OrderDetailsBean;
import com.melritix.wsupercar.bean.PayAgainBean;
import com.melritix.wsupercar.bean.QueryOrderBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 *  行程详情中间层
 */
public class JourneyDetailPresenter extends BasePresenter {

    private Context context;
    /**
     * Null until setModel is called, and every send method dereferences it, so setModel must run
     * before any request.
     */
    private BaseModel baseModel;
    private JourneyDetailListener listener;

    //各种必须的回调接口
    public interface JourneyDetailListener extends BaseListener {
        void backOrderDetail(OrderDetailsBean orderDetailsBean);
        void backAbout(AboutMeBean bean);
        void backQuery(QueryOrderBean orderBean);
        void backPayAg(PayAgainBean payAgainBean);
    }

    /**
     * The model is not set here; it arrives later through setModel.
     */
    public JourneyDetailPresenter(Context context, JourneyDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取订单详情接口
     * @param order_id
     */
    public void sendDetail(String order_id){
        // This progress indicator is stopped at the start of onSuccess and in onFail, so any reply
        // ends it.
        Utils.showProgress(context);
        // The session comes from the UserInfo singleton at send time, so it is the one current
        // when the request goes out.
        baseModel.sendPost(ApiUrl.TAG_TRADE_DETAIL, ApiUrl.MY_BASE_URL+"getOrderDetail",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("order_id",order_id));
    }

    /**
     * 获取开会员详情接口
     */
    public void sendAboutMe(){
        // Sent without a session or any other parameter; the reply comes back under TAG_ABOUT_ME.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL+"getAbout");
    }

    /**
     * 查询订单
     * @param order_id
     */
    public void sendQuery(String order_id){

        baseModel.sendPost(ApiUrl.TAG_QUERY_ORDER, ApiUrl.MY_BASE_URL+"queryOrder",
                new Param("order_id",order_id));
    }

    /**
     * 再次支付
     * @param order_id
     */
    public void sendPayAg(String order_id,String pay_method){
        baseModel.sendPost(ApiUrl.TAG_PAY_AGAIN, ApiUrl.MY_BASE_URL+"payAgain",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("order_id",order_id),
                new Param("pay_method",pay_method));
    }

    @Override
    public void onSuccess(int requestCode, String info) {
        Utils.stopProgress();
        // Logs the raw reply for every request code, before the switch picks a case.
        LogHelper.e("-----详情 = "+info);
        switch (requestCode){
            case ApiUrl.TAG_TRADE_DETAIL:
                try {
                    OrderDetailsBean orderDetailsBean = new Gson().fromJson(info,OrderDetailsBean.class);
                    // The details callback needs both a zero code and non-null data; this case has
                    // no else branch that shows a message.
                    if(orderDetailsBean.code==0&&orderDetailsBean.data!=null){
                        listener.backOrderDetail(orderDetailsBean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from parsing and exceptions thrown inside the listener callback
                    // both end here and show error_json.
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_ABOUT_ME:
                try {
                    AboutMeBean bean = new Gson().fromJson(info,AboutMeBean.class);
                    if(bean.code==0&&bean.data!=null){
                        listener.backAbout(bean);
                    }else{
                        listener.showMessage(bean.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_QUERY_ORDER:
                try {
                    Utils.stopProgress();
                    QueryOrderBean orderBean = new Gson().fromJson(info,QueryOrderBean.class);
                    // Only the code is checked here, so a code-0 reply reaches backQuery whatever
                    // its other fields hold.
                    if(orderBean.code==0){
                        listener.backQuery(orderBean);
                    }else{
                        listener.showMessage(orderBean.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_PAY_AGAIN:
                try {

                    PayAgainBean payAgainBean = new Gson().fromJson(info,PayAgainBean.class);
                        // As with the query, only code decides between backPayAg and the server's
                        // msg.
                        if(payAgainBean.code==0){
                            listener.backPayAg(payAgainBean);
                        }else{
                            listener.showMessage(payAgainBean.msg);
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        Utils.stopProgress();
        // Every failed request shows the same network message, whatever its request code.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel model) {
        this.baseModel = model;
    }
}
