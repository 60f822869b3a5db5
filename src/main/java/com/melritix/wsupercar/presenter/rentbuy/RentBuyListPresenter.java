/*
 * Fetches the first page of rent-to-own listings, four items, and passes them to RentBuyListener
 * as a RentBuyBean. setModel must be called before getRentBuy because baseModel starts null.
 * onSuccess parses every reply the same way regardless of request code, and onFail reports
 * nothing.
 */
package com.melritix.wsupercar.presenter.rentbuy;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.RentBuyBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class RentBuyListPresenter extends BasePresenter {
    private RentBuyListener listener;
    private Context context;
    private BaseModel baseModel;

    public RentBuyListPresenter(Context context, RentBuyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取推荐商品
     */
    public void getRentBuy() {
        // Page index "0" and page size "4" are fixed, and no session is sent, so every call
        // returns the same first four items.
        baseModel.sendPost(1004, ApiUrl.MY_BASE_URL + "leasePurchase", new Param("page_index", "0"), new Param("num", "4"));
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        try {
            RentBuyBean bean = new Gson().fromJson(response, RentBuyBean.class);
            // Only the code is checked, so backRent may receive a bean with null data.
            if (bean.code == 0) {
                listener.backRent(bean);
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

    }

    public interface RentBuyListener extends BaseListener {
        void backRent(RentBuyBean bean);
    }

}
