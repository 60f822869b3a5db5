/*
 * Cancels an order on the server and tells a RefundOrderListener when the cancel went through.
 * sendCancel posts the session and the order id. onSuccess parses the reply as an AddAddressBean
 * and reads only its code and msg, calling backFinish on code 0 and showing msg otherwise. Network
 * failures show error_nonet. setModel must be called before sendCancel.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AddAddressBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

/**
 *  取消订单
 */
public class RefundOrderPresenter extends BasePresenter {

    private Context context;
    /**
     * Null until setModel runs; sendCancel dereferences it.
     */
    private BaseModel baseModel;
    private RefundOrderListener listener;

    //各种必须的回调接口
    public interface RefundOrderListener extends BaseListener {
        void backFinish();
    }

    public RefundOrderPresenter(Context context, RefundOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 取消订单接口
     */
    public  void sendCancel(String order_id){

        // Request code TAG_CANCEL_ORDER must match the check in onSuccess.
        baseModel.sendPost(ApiUrl.TAG_CANCEL_ORDER, ApiUrl.MY_BASE_URL+"orderCancel",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("order_id", order_id));
    }

    @Override
    public void onSuccess(int requestCode, String info) {
       // Only TAG_CANCEL_ORDER is handled. Responses with any other code are ignored.
       if(requestCode==ApiUrl.TAG_CANCEL_ORDER){
           try {
               // Only code and msg are read from this bean, so any reply with those fields can be
               // parsed this way.
               AddAddressBean addAddressBean =new Gson().fromJson(info,AddAddressBean.class);
               if(addAddressBean.code==0){
                   // No reply data is passed on; backFinish only signals that the cancel
                   // succeeded.
                   listener.backFinish();
               }else{
                   listener.showMessage(addAddressBean.msg);
               }

           } catch (Exception e) {
               e.printStackTrace();
               // Parse errors and exceptions thrown inside the listener both show error_json.
               listener.showMessage(R.string.error_json);
           }
       }

    }

    @Override
    public void onFail(int requestCode) {
        // This presenter does not start or stop any progress indicator.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel model) {
        this.baseModel = model;
    }
}
