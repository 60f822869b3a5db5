/*
 * Searches cars by keyword one page at a time and hands each page to the listener. sendSearch
 * posts through the model set by setModel. onSuccess first ends the loading state with backCom. It
 * then parses the reply as GarageDataBean and calls backData, dataMore or showMessage. Only a
 * failure with the search request code ends loading in onFail.
 */
package com.melritix.wsupercar.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.GarageDataBean;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

import java.util.List;

public class SearchResultPresenter extends BasePresenter {
    private BaseModel baseModel;
    private SearchResultListener listener;
    private Context context;

    public SearchResultPresenter(Context context, SearchResultListener listener) {
        this.context = context;
        this.listener=listener;
    }

    /**
     * The keyword is sent as "word", ten results per page, with no session.
     */
    public void sendSearch(String key,String page){
        baseModel.sendPost(ApiUrl.TAG_SEARCH_CAR_LIST, ApiUrl.MY_BASE_URL + "searchCarList", new Param("word", key)
                , new Param("page_index",page), new Param("num","10"));
    }

    @Override
    public void onSuccess(int code, String res) {
        // Called before parsing, so loading ends even when the reply cannot be parsed.
        listener.backCom();
        try {
            GarageDataBean bean = new Gson().fromJson(res, GarageDataBean.class);
            if (bean.code == 0) {
                if (bean.data != null&&bean.data.size()>0) {
                    listener.backData(bean.data);
                }else {
                    // A code of 0 with null or empty data means no further page, so the listener
                    // is told there is no more data.
                    listener.dataMore();
                }
            } else {
                listener.showMessage(bean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code) {
        // Only failure code TAG_SEARCH_CAR_LIST ends the loading state. Other failure codes produce no callback.
        if (code == ApiUrl.TAG_SEARCH_CAR_LIST)listener.backCom();
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    public interface SearchResultListener extends BaseListener {
        void dataMore();

        void backCom();

        void backData(List<GarageDataBean.DataBean> dataBeen);
    }
}
