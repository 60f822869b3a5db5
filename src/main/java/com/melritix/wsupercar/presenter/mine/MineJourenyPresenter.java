/*
 * Loads one page of the user's trip orders and reports to a MineJourenyListener. sendRequest posts
 * the session, the page index and the multiplier, with a fixed page size of 15. Both onSuccess and
 * onFail call backCom first. After that, a non-empty page goes to backData and any other parsed
 * reply goes to backNoMore. setModel must run before sendRequest.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.MineJourenyBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

/**
 *  行程中间层
 */
public class MineJourenyPresenter extends BasePresenter {

    private Context context;
    /**
     * Null until setModel runs; sendRequest dereferences it.
     */
    private BaseModel baseModel;
    private MineJourenyListener listener;

    //各种必须的回调接口
    public interface MineJourenyListener extends BaseListener {
        void backData(MineJourenyBean bean);
        void backCom();
        void backNoMore();
    }

    public MineJourenyPresenter(Context context, MineJourenyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取行程列表接口
     * @param index
     * @param number
     */
    public void sendRequest(String index, String number){

        // index and number are sent as given, while num is always the string "15", so each page
        // asks for 15 orders.
        baseModel.sendPost(ApiUrl.TAG_MY_ORDER_LIST, ApiUrl.MY_BASE_URL+"v2_getOrderList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index",index),
                new Param("num",String.valueOf(15)),
                new Param("mult_number",number));
    }

    @Override
    public void onSuccess(int requestCode, String info) {
        // Called before parsing, so it fires even when the JSON cannot be read.
        listener.backCom();
        try {
            MineJourenyBean bean = new Gson().fromJson(info,MineJourenyBean.class);
            // A non-zero code and an empty page both lead to backNoMore, so the listener gets the
            // same callback for either case.
            if(bean.code==0&&bean.data.size()>0){
                listener.backData(bean);
            }else{
                listener.backNoMore();
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.showMessage(R.string.error_json);
        }
    }

    @Override
    public void onFail(int requestCode) {
        // A network failure only triggers backCom, with no message shown.
        listener.backCom();
    }

    @Override
    public void setModel(BaseModel model) {
        this.baseModel = model;
    }
}
