/*
 * Loads one page of the session's coupons, filtered by the given status. It reports the page, an
 * end-of-list signal or an error. sendCoupon posts through the model from setModel. onSuccess and
 * onFail both call finishLo first, so the listener can stop its loading indicator on every outcome
 * before any data or message arrives.
 */
package com.melritix.wsupercar.presenter.mine;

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

/**
 * 优惠券
 */

public class CouponsPresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;
    private CouponsPresenter.CouponsListener listener;

    public CouponsPresenter(Context context, CouponsPresenter.CouponsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 优惠券
     */
    public void sendCoupon(String status, String pageIndex) {
        // cate is fixed at "0" and num at "10". status and pageIndex pass through unchanged, so
        // the caller keeps track of which page to ask for next.
        baseModel.sendPost(ApiUrl.TAG_COUPONS_LIST, ApiUrl.MY_BASE_URL + "memberCouponList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("cate", "0"),
                new Param("status",status),
                new Param("page_index",pageIndex),
                new Param("num", "10"));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Runs before parsing, so it still runs when parsing throws.
        listener.finishLo();
        try {
            CouponsBean couponsBean = new Gson().fromJson(result,CouponsBean.class);
            if (couponsBean.code == 0) {
                // A missing or empty list becomes backNoMore, so backCoupon only ever receives a
                // non-empty list.
                if (couponsBean.data == null || couponsBean.data.isEmpty()) {
                    listener.backNoMore();
                } else {
                    listener.backCoupon(couponsBean);
                }
            } else {
                listener.showMessage(couponsBean.msg);
            }
        } catch (Exception e) {
            // requestCode is not checked, so any reply is parsed as CouponsBean and any failure
            // lands here.
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        listener.finishLo();
        listener.showMessage(R.string.error_nonet);
    }

    public interface CouponsListener extends BaseListener {
        public void backCoupon(CouponsBean couponsBean);

        public void backNoMore();

        /**
         * Called once per response or failure, before the other callbacks.
         */
        public void finishLo();
    }
}
