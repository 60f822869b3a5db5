/*
 * Loads the member's points history one page at a time. getList sends the session and a page index
 * with a fixed page size of 15. onSuccess always calls finishLo first, then parses IntegralBean
 * and passes it on only when data is present and total is non-empty. setModel must supply the
 * BaseModel before getList is called.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.IntegralBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class IntegralListPresenter extends BasePresenter {

    private BaseModel baseModel;
    private Context context;
    private IntegralListListener listListener;

    public interface IntegralListListener extends BaseListener{
        void backData(IntegralBean integralBean);
        void finishLo();
    }

    public IntegralListPresenter(Context context, IntegralListListener listListener) {
        this.context = context;
        this.listListener = listListener;
    }

    public void getList(String index){
        // Sent as a string, index is used as given, and the page size stays "15".
        baseModel.sendPost(ApiUrl.TAG_MEMBER_INTEGRAL, ApiUrl.MY_BASE_URL + "myIntegralList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index",index),
                new Param("num","15"));
    }
    @Override
    public void onSuccess(int requestCode, String response) {
        // Called before parsing, so the loading state ends even when the reply turns out to be
        // malformed.
        listListener.finishLo();
        switch (requestCode){
            case ApiUrl.TAG_MEMBER_INTEGRAL:
                try {
                    IntegralBean bean = new Gson().fromJson(response, IntegralBean.class);
                    if (bean.code == 0){
                        // A zero code with null data or an empty total string gives no callback
                        // and no message, so the list stays as it was.
                        if (bean.data != null && !bean.data.total.isEmpty())listListener.backData(bean);
                    }else listListener.showMessage(bean.msg);
                } catch (Exception e) {
                    // A null total also ends up here, because isEmpty throws on it.
                    listListener.showMessage(R.string.error_json);
                }
                break;
        }

    }

    @Override
    public void onFail(int requestCode) {
        // Shows the message first, then ends the loading state.
        listListener.showMessage(R.string.error_nonet);
        listListener.finishLo();
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
}
