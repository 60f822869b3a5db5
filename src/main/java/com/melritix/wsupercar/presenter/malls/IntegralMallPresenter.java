/*
 * Fetches the product list for the points mall, 10 items per page, with no session. The single
 * request has no switch, so onSuccess parses every reply as IntegralMallBean. It calls finishLo
 * before parsing, so the loading state ends whether the parse succeeds or fails. setModel must run
 * before getMallList.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.IntegralMallBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class IntegralMallPresenter extends BasePresenter {

    private BaseModel baseModel;
    private Context context;
    private IntegralMallListener listener;

    public interface IntegralMallListener extends BaseListener{
        void backData(IntegralMallBean integralMallBean);
        void finishLo();
    }

    public IntegralMallPresenter(Context context, IntegralMallListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /*产品列表*/
    public void getMallList(String p){
        // The p argument goes out unchanged as page_index.
        baseModel.sendPost(ApiUrl.TAG_PRODUCT_LIST, ApiUrl.MY_BASE_URL + "getProductList",
                new Param("page_index",p),
                new Param("num","10"));
    }
    @Override
    public void onSuccess(int requestCode, String response) {
        listener.finishLo();
        // No request-code check is made: any success reply on this presenter is parsed as a
        // product list.
        try {
            IntegralMallBean bean = new Gson().fromJson(response, IntegralMallBean.class);
            if (bean.code == 0){
                listener.backData(bean);
            }else listener.showMessage(bean.msg);
        } catch (Exception e) {
            // Covers malformed JSON and the null bean Gson returns for an empty reply.
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        listener.finishLo();
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
}
