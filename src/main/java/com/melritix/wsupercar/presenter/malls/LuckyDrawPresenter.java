/*
 * Drives the lottery screen with two requests on one BaseModel. getMallLucky loads the lottery
 * info and getLoT performs a draw. onSuccess stops the progress, then uses the request code to
 * parse a SignMallBean for backSignM or a PrizeBean for backLot. setModel has to be called before
 * either request.
 */
package com.melritix.wsupercar.presenter.malls;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.PrizeBean;
import com.melritix.wsupercar.bean.SignMallBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

public class LuckyDrawPresenter extends BasePresenter {

    private Context context;
    private BaseModel baseModel;
    private LuckyDrawListener listener;

    /**
     * backSignM gets the lottery info bean and backLot gets the draw result bean. Both receive the
     * whole bean.
     */
    public interface LuckyDrawListener extends BaseListener {
        void backSignM(SignMallBean signMallBean);

        void backLot(PrizeBean prizeBean);
    }

    public LuckyDrawPresenter(Context context, LuckyDrawListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /*
    获取抽奖信息
     */
    public void getMallLucky() {
        // Only the session is sent. Code TAG_SIGN_MALL_LUCKY routes the reply to backSignM.
        baseModel.sendPost(ApiUrl.TAG_SIGN_MALL_LUCKY, ApiUrl.MY_BASE_URL + "lotteryinfo",
                new Param("session", UserInfo.getInstance().getSession()));
    }

    /*
    抽奖
     */
    public void getLoT(String uid) {
        // The uid argument is sent under the key "cate". Code TAG_LOTTERY_GIFT routes the reply to backLot.
        baseModel.sendPost(ApiUrl.TAG_LOTTERY_GIFT, ApiUrl.MY_BASE_URL + "lottery",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("cate", uid));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Runs for every reply before the switch, so an unmatched request code still stops the
        // progress.
        Utils.stopProgress();
        switch (requestCode) {
            case ApiUrl.TAG_SIGN_MALL_LUCKY:
                try {
                    SignMallBean bean = new Gson().fromJson(response, SignMallBean.class);
                    // A non-zero code here gives no message and no callback, unlike case TAG_LOTTERY_GIFT.
                    if (bean.code == 0) {
                        listener.backSignM(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_LOTTERY_GIFT:
                try {
                    PrizeBean bean = new Gson().fromJson(response, PrizeBean.class);
                    if (bean.code == 0) {
                        // Only a zero code reaches backLot. Any other code shows the server's msg,
                        // for example a draw the server refuses.
                        listener.backLot(bean);
                    } else listener.showMessage(bean.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Unlike onSuccess, this does not stop the progress. It only shows the network error.
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

}
