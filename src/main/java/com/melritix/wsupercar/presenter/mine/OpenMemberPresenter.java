/*
 * Drives the membership purchase flow: it loads the membership "about" content, buys a membership
 * and queries an order's status. Replies are dispatched by request code. The about reply is passed
 * on as raw JSON, while the purchase and query replies are parsed into beans and sent to their
 * callbacks. The progress indicator is stopped on every path except a successful purchase. Any
 * network failure stops it and shows error_nonet. setModel must be called before any send method.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.BuyMemberBean;
import com.melritix.wsupercar.bean.QueryOrderBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 *  开通会员详情中间层
 */
public class OpenMemberPresenter extends BasePresenter {

    private Context context;
    /**
     * Null until setModel runs; getData, sendPay and sendQuery all dereference it.
     */
    private BaseModel baseModel;
    private OpenMemberListener listener;

    //各种必须的回调接口
    public interface OpenMemberListener extends BaseListener {
        void backAbo(String aboutData);
        void backBuyMem(BuyMemberBean bean);
        void backQuery(QueryOrderBean orderBean);
    }

    public OpenMemberPresenter(Context context, OpenMemberListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取开会员数据
     */
    public void getData(){
        // Same code TAG_ABOUT_ME and endpoint as JourneyDetailPresenter.sendAboutMe, but here the response
        // is handed on unparsed.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL+"getAbout");
    }

    /**
     * 开通会员
     * @param money
     * @param pay_method
     */
    public void sendPay(String money,String pay_method){

        // money and pay_method are sent as the strings given, together with the session from
        // UserInfo.
        baseModel.sendPost(ApiUrl.TAG_MEMBER_OPEN, ApiUrl.MY_BASE_URL+"buyMember",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("money", money),
                new Param("pay_method", pay_method));
    }

    /**
     * 查询订单
     * @param order_id
     */
    public void sendQuery(String order_id){

        // Same request code and endpoint as the order query in JourneyDetailPresenter, with only
        // the order id as a parameter.
        baseModel.sendPost(ApiUrl.TAG_QUERY_ORDER, ApiUrl.MY_BASE_URL+"queryOrder",
                new Param("order_id",order_id));
    }

    @Override
    public void onSuccess(int requestCode, String info) {
        switch (requestCode){
            case ApiUrl.TAG_ABOUT_ME:
                // The raw JSON is passed to backAbo as is, with no code check, so the listener
                // must parse it itself.
                Utils.stopProgress();
                listener.backAbo(info);
                break;
            case ApiUrl.TAG_MEMBER_OPEN:
                try {
                    // A code-0 reply reaches backBuyMem as a parsed BuyMemberBean.
                    BuyMemberBean bean = new Gson().fromJson(info,BuyMemberBean.class);
                    // On success the progress indicator is left running. Only the error paths
                    // stop it in this case.
                    if(bean.code==0){
                        listener.backBuyMem(bean);
                    }else{
                        Utils.stopProgress();
                        listener.showMessage(bean.msg);
                    }

                } catch (Exception e) {
                    // Stopping progress here too means that a parse error or a listener exception
                    // still ends the indicator.
                    e.printStackTrace();
                    Utils.stopProgress();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_QUERY_ORDER:
                try {
                    // Stopped before parsing, so the indicator ends whatever the reply holds.
                    Utils.stopProgress();
                    QueryOrderBean orderBean = new Gson().fromJson(info,QueryOrderBean.class);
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
        }

    }

    @Override
    public void onFail(int requestCode) {
        Utils.stopProgress();
        // A failure of any of the three requests shows the same network message.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel model) {
        this.baseModel = model;
    }
}
