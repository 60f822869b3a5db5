/*
 * Pages through the user's mall orders, 10 per page. getList sends the session and a page index,
 * and onSuccess always calls finishLoad first. A successful reply then goes either to noMore, when
 * there is nothing to show, or to backData with the whole bean. setModel must provide the
 * BaseModel before getList is called.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.MyMallBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class MyMallListPresenter extends BasePresenter {

    private Context context;
    private BaseModel baseModel;
    private MyMallListener listener;

    public interface MyMallListener extends BaseListener {
        void finishLoad();
        void backData(MyMallBean myMallBean);
        void noMore();
    }

    public MyMallListPresenter(Context context, MyMallListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getList(String index) {
        // Uses the same request code for every page. Only the page_index value changes between
        // calls.
        baseModel.sendPost(ApiUrl.TAG_MY_MALL_LIST, ApiUrl.MY_BASE_URL + "productOrderList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index", index),
                new Param("num", "10"));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Called before parsing, so a malformed reply still ends the loading state.
        listener.finishLoad();
        try {
            MyMallBean bean = new Gson().fromJson(response, MyMallBean.class);
            // When the code is non-zero, neither a callback nor a message follows.
            if (bean.code == 0){
                // For example, asking for page 3 when only two pages exist returns an empty list,
                // so noMore fires instead of backData.
                if (bean.data == null || bean.data.list.size() <= 0){
                    listener.noMore();
                }else listener.backData(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Ends the loading state, then shows the network error for any request code.
        listener.finishLoad();
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

}
