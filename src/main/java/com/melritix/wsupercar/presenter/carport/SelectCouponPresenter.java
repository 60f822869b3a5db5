/*
 * Fetches the member's coupons and hands a non-empty list to the view through
 * SelectCouponListener. setModel must supply the BaseModel before sendCoupon posts the request,
 * and the reply then arrives in onSuccess or onFail keyed by the request code. Server errors and
 * replies that cannot be parsed become messages on the same listener. A successful reply with an
 * empty list produces no callback at all.
 */
package com.melritix.wsupercar.presenter.carport;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.CouponsBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

import java.util.List;

public class SelectCouponPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;

    private SelectCouponListener listener;

    public SelectCouponPresenter(Context context, SelectCouponListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Callback implemented by the view. backData only receives a list with at least one element.
     */
    public interface SelectCouponListener extends BaseListener {
        void backData(List<CouponsBean.CouponsData> couponsData);
    }

    /**
     * Asks for the first page (page_index 0) of at most 10 coupons. Requires setModel to have been
     * called first. The reply comes back in onSuccess under request code TAG_COUPONS_LIST.
     */
    public void sendCoupon(){
        baseModel.sendPost(ApiUrl.TAG_COUPONS_LIST, ApiUrl.MY_BASE_URL + "memberCouponList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("cate", "0"),
                new Param("status","1"),
                new Param("page_index","0"),
                new Param("num","10"));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode){
            //可用优惠券
            case ApiUrl.TAG_COUPONS_LIST:
                try {
                    CouponsBean bean = new Gson().fromJson(response, CouponsBean.class);
                    // Code 0 means success, and any other code shows the server's msg. A null
                    // bean, which Gson returns for empty input, throws on this line and ends in
                    // the catch.
                    if (bean.code == 0) {
                        // A missing or empty list is dropped without telling the listener, so the
                        // view is not notified that the reply came back.
                        if (bean.data != null && !bean.data.isEmpty()) {
                            listener.backData(bean.data);
                        }
                    }else {
                        listener.showMessage(bean.msg);
                    }
                }catch (Exception e){
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel=baseModel;
    }
}
