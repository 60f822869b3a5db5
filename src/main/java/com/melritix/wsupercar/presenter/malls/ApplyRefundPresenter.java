/*
 * Drives the refund screen through two requests. sendPre fetches pre-refund data for an order, and
 * sendUpDetail submits the refund. Both go through the BaseModel that setModel stores, so setModel
 * must run before either send. Replies arrive in onSuccess with the request code their send used,
 * and that code picks the bean type to parse and the listener callback. A zero code counts as
 * success; any other code shows the server's msg.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.bean.PreRefundBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

public class ApplyRefundPresenter extends BasePresenter {

    /**
     * Stored by the constructor, but no shown method reads it.
     */
    private Context context;
    private BaseModel baseModel;
    /**
     * Receives every result: finishDa after a submit, backPreData after a pre-refund query, and
     * showMessage for errors.
     */
    private ApplyRefundListener listener;

    public interface ApplyRefundListener extends BaseListener {
        void finishDa(AddAddressBean addAddressBean);
        void backPreData(PreRefundBean preRefundBean);
    }

    public ApplyRefundPresenter(Context context, ApplyRefundListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Request code TAG_PRE_REFUND_MONEY must match the onSuccess case that parses PreRefundBean. Call setModel
     * first, because baseModel is only assigned there.
     */
    public void sendPre(String oid){
        baseModel.sendPost(ApiUrl.TAG_PRE_REFUND_MONEY, ApiUrl.MY_BASE_URL + "productrefund",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", oid));
    }

    /**
     * The caller supplies every parameter, including any session. Code TAG_REFUND_MONEY routes the reply to
     * the AddAddressBean case.
     */
    public void sendUpDetail(Param[] params){
        baseModel.sendPost(ApiUrl.TAG_REFUND_MONEY, ApiUrl.MY_BASE_URL + "productrefundsubmit", params);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Runs before the switch, so the progress indicator stops for every reply, including an
        // unknown request code that matches no case.
        Utils.stopProgress();
        switch (requestCode){
            case ApiUrl.TAG_REFUND_MONEY:
                try {
                    AddAddressBean bean = new Gson().fromJson(response, AddAddressBean.class);
                    if (bean.code == 0) {
                        listener.finishDa(bean);
                    }else listener.showMessage(bean.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_PRE_REFUND_MONEY:
                try {
                    PreRefundBean bean = new Gson().fromJson(response, PreRefundBean.class);
                    if (bean.code == 0){
                        listener.backPreData(bean);
                    }else listener.showMessage(bean.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Any request code reaches here. The progress stops and the network error string is shown,
        // whichever request failed.
        Utils.stopProgress();
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        // Until this runs, baseModel is null, and both send methods would throw.
        this.baseModel = baseModel;
    }

}
