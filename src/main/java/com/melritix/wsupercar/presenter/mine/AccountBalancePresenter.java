/*
 * Loads the about info and pages of balance records, and routes each reply by its request code.
 * getAbo and getMyTr post through the model given to setModel, and the model answers through
 * onSuccess or onFail with the same code. For the list, refreshModel runs first on both success
 * and failure. The total then goes to backAllNum and each non-empty page to backDat, while an
 * empty page or a non-zero code calls setNoMore. Other codes get no callback on success but still
 * get the no-network message on failure.
 */
package com.melritix.wsupercar.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AboutMeBean;
import com.melritix.wsupercar.bean.MyTradeListBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;
import com.melritix.wsupercar.utils.Utils;

/**
 * 账户余额
 */

public class AccountBalancePresenter extends BasePresenter {
    private Context context;
    private BaseModel baseModel;
    private AccountBalancePresenter.AccountBalanceListener listener;

    public AccountBalancePresenter(Context context, AccountBalancePresenter.AccountBalanceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * 获取关于信息
     */
    public void getAbo() {
        // Sends no session parameter, unlike getMyTr.
        baseModel.sendPost(ApiUrl.TAG_ABOUT_ME, ApiUrl.MY_BASE_URL + "getAbout");
    }

    /**
     * 我的交易
     */
    public void getMyTr(String pageIndex) {
        // Each page holds 15 records. page_index is passed through as given.
        baseModel.sendPost(ApiUrl.TAG_MY_TRADELIST, ApiUrl.MY_BASE_URL + "myBalanceList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index", String.valueOf(pageIndex)),
                new Param("num", String.valueOf(15)));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // The raw reply body is logged for every request code before routing.
        LogHelper.e("-----"+result);
        switch (requestCode) {
            case ApiUrl.TAG_ABOUT_ME:
                try {
                    // An empty body gives null from Gson, and the field access then throws into
                    // the catch, which shows error_json.
                    AboutMeBean aboutMeBean = new Gson().fromJson(result, AboutMeBean.class);
                    // A zero code with null data still falls through to showMessage.
                    if (aboutMeBean.code == 0 && aboutMeBean.data != null) {
                        listener.backAbo(aboutMeBean);
                    } else {
                        listener.showMessage(aboutMeBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_MY_TRADELIST:
                // Called before parsing, so the refresh state ends on every successful reply,
                // including bad JSON.
                listener.refreshModel();
                try {
                    MyTradeListBean myTradeListBean = new Gson().fromJson(result, MyTradeListBean.class);
                    if (myTradeListBean.code == 0) {
                        // data.total goes through Utils.delPoint before backAllNum and is sent
                        // even when the page is empty. A null data or list throws into the catch
                        // after refreshModel has already run.
                        listener.backAllNum(Utils.delPoint(myTradeListBean.data.total));
                        // An empty list on a zero code means the last page was already loaded.
                        if (myTradeListBean.data.list.size() > 0) {
                            listener.backDat(myTradeListBean);
                        } else {
                            listener.setNoMore();
                        }
                    } else {
                        // A non-zero code shows the server's msg and is treated as end of data.
                        listener.showMessage(myTradeListBean.msg);
                        listener.setNoMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike a non-zero code, bad JSON does not call setNoMore.
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode) {
        // A failed list load ends the refresh state as a reply does.
        if (requestCode == ApiUrl.TAG_MY_TRADELIST) {
            listener.refreshModel();
        }
        // Every failed request, list or not, shows the same no-network text.
        listener.showMessage(R.string.error_nonet);
    }

    public interface AccountBalanceListener extends BaseListener {
        /**
         * 设置总余额
         */
        public void backAllNum(String delPoint);

        public void backAbo(AboutMeBean aboutMeBean);

        /**
         * Called on each list reply and each list failure, before any other callback for that
         * request.
         */
        public void refreshModel();

        public void backDat(MyTradeListBean balanceList);

        public void setNoMore();
    }
}
