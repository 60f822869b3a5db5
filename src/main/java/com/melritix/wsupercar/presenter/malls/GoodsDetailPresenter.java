/*
 * Loads a product's detail page and the member's certification info. getDetail sends the product
 * id with no session, and sendMine sends only the session. Both use the BaseModel from setModel.
 * onSuccess stops the progress, then parses MineBean or GoodsDetailBean by request code, and
 * forwards valid data to backMine or backData.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.GoodsDetailBean;
import com.melritix.wsupercar.bean.MineBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

public class GoodsDetailPresenter extends BasePresenter {

    /**
     * Null until setModel runs; both send methods dereference it.
     */
    private BaseModel baseModel;
    private Context context;
    private GoodDetailListener listener;

    public interface GoodDetailListener extends BaseListener {
        void backData(GoodsDetailBean.GoodsDetailData data);
        void backMine(MineBean bean);
    }

    public GoodsDetailPresenter(Context context, GoodDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /*
    认证信息
     */
    public void sendMine() {
        // Only the session is sent. The reply is handled by case TAG_QUERY_CERTIFICATION.
        baseModel.sendPost(ApiUrl.TAG_QUERY_CERTIFICATION, ApiUrl.MY_BASE_URL + "getMemberAuth",
                new Param("session", UserInfo.getInstance().getSession()));
    }

    /*
    获取产品详情
     */
    public void getDetail(String id) {
        // The model parameter is always the string "1", built from 1 + "".
        baseModel.sendPost(ApiUrl.TAG_GOODS_DETAIL, ApiUrl.MY_BASE_URL + "getProductDetail",
                new Param("id", id),
                new Param("model", 1 + ""));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        Utils.stopProgress();
        switch (requestCode) {
            case ApiUrl.TAG_QUERY_CERTIFICATION:
                try {
                    // Writes the raw certification response to the verbose log before parsing.
                    Log.v("TAG", "KKKK===" + response);
                    MineBean bean = new Gson().fromJson(response, MineBean.class);
                    // A zero code with null data still counts as a failure and shows the server's
                    // msg.
                    if (bean.code == 0 && bean.data != null) {
                        listener.backMine(bean);
                    } else listener.showMessage(bean.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_GOODS_DETAIL:
                try {
                    GoodsDetailBean bean = new Gson().fromJson(response, GoodsDetailBean.class);
                    // A non-zero code shows the server's msg.
                    if (bean.code == 0) {
                        // If data itself is null, reading data.body throws, and the catch shows
                        // the JSON error. A present data with a null body shows a fixed text
                        // message.
                        if (bean.data.body != null) {
                            listener.backData(bean.data);
                        } else listener.showMessage("商品获取失败");
                    } else listener.showMessage(bean.msg);
                } catch (Exception e) {
                    // Also catches a null bean from an empty response.
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        // A failure stops the progress and shows the network message.
        Utils.stopProgress();
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

}
