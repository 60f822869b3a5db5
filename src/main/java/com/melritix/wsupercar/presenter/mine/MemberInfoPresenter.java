/*
 * Requests the signed-in member's certification info and hands the parsed MineBean to a
 * MemberInfoListener. sendMine posts the session under TAG_QUERY_CERTIFICATION. onSuccess parses
 * every reply as a MineBean without checking the request code, because this presenter sends only
 * that one request. The model must be injected through setModel before sendMine is called.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.MineBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

/**
 *  我的中间层
 */
public class MemberInfoPresenter extends BasePresenter {

    private Context context;
    /**
     * Null until setModel runs; sendMine dereferences it.
     */
    private BaseModel baseModel;
    private MemberInfoListener listener;

    //各种必须的回调接口
    public interface MemberInfoListener extends BaseListener {
        void backData(MineBean memberInfoBean);
    }

    public MemberInfoPresenter(Context context, MemberInfoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取我的信息接口
     */
    public void sendMine(){

        // The only parameter is the session read from the UserInfo singleton.
        baseModel.sendPost(ApiUrl.TAG_QUERY_CERTIFICATION, ApiUrl.MY_BASE_URL+"getMemberAuth",
                new Param("session", UserInfo.getInstance().getSession()));
    }


    @Override
    public void onSuccess(int requestCode, String info) {

            try {
                Log.v("TAG","KKKK==="+info);
                MineBean mineBean = new Gson().fromJson(info,MineBean.class);
                // Both a zero code and non-null data are needed for backData; any other reply
                // shows the server's msg.
                if(mineBean.code==0&&mineBean.data!=null){
                    listener.backData(mineBean);
                }else{
                    listener.showMessage(mineBean.msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A parse error and an exception thrown inside backData both show error_json.
                listener.showMessage(R.string.error_json);
            }
    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void setModel(BaseModel model) {
        this.baseModel = model;
    }
}
