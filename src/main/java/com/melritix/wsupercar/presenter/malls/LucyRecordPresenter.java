/*
 * Loads the lottery history list, 10 records per page, for the current session. getLucyList sends
 * the page index, and onSuccess parses every reply as LucyRecordBean with no request-code check.
 * finishLucy runs first in both onSuccess and onFail, so the list's loading state ends before any
 * data or message is delivered.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.LucyRecordBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

public class LucyRecordPresenter extends BasePresenter {

    /**
     * Assigned only by setModel, which must run before getLucyList.
     */
    private BaseModel baseModel;
    private Context context;
    private LucyRecordListener listener;

    public interface LucyRecordListener extends BaseListener{
        void finishLucy();
        void backData(LucyRecordBean lucyRecordBean);
    }

    public LucyRecordPresenter(Context context, LucyRecordListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /*抽奖记录*/
    public void getLucyList(String index) {
        // Sends the session, the page index as given, and a fixed page size of "10".
        baseModel.sendPost(ApiUrl.TAG_LUCY_RECORD_LIST,ApiUrl.MY_BASE_URL + "lotteryhistory",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index", index),
                new Param("num","10"));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Runs even if the JSON that follows fails to parse.
        listener.finishLucy();
        try {
            LucyRecordBean bean = new Gson().fromJson(response, LucyRecordBean.class);
            if (bean.code == 0){
                // The bean is passed through with no check on its data, so an empty page still
                // reaches backData.
                listener.backData(bean);
            }else listener.showMessage(bean.msg);
        } catch (Exception e) {
            e.printStackTrace();
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Ends the loading state before showing the network error.
        listener.finishLucy();
        listener.showMessage(R.string.error_nonet);
    }
    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
}
