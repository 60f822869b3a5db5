/*
 * Runs the message centre's server calls and turns their JSON replies into listener callbacks. The
 * caller must pass a model to setModel before requesting; getDataList, clearData and deleteData
 * each post through it with the user's current session and a request code. The model later calls
 * onSuccess or onFail with that code, and onSuccess picks a parser by it: list replies become
 * MessageBean and drive backData, backNoData or showMessage, while delete replies become
 * AuthenticationBean.
 */
package com.melritix.wsupercar.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.api.ApiUrl;
import com.melritix.wsupercar.base.BaseModel;
import com.melritix.wsupercar.base.BasePresenter;
import com.melritix.wsupercar.bean.AuthenticationBean;
import com.melritix.wsupercar.bean.MessageBean;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.network.Param;
import com.melritix.wsupercar.presenter.BaseListener;

import java.util.List;

/**
 * 消息中心
 */

public class MessagePresenter extends BasePresenter {
    /**
     * Null until setModel runs, so a request sent before then throws NullPointerException.
     */
    private BaseModel baseModel;
    private MessageListener listener;
    private Context context;

    public MessagePresenter(Context context, MessageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * @param page 页码
     */
    public void getDataList(String page) {
        // Asks for ten messages per page. The reply comes back under request code TAG_MESSAGE_LIST in
        // onSuccess.
        baseModel.sendPost(ApiUrl.TAG_MESSAGE_LIST, ApiUrl.MY_BASE_URL + "memberMailList", new Param("session", UserInfo.getInstance().getSession()), new Param("page_index", page)
                , new Param("num", "10"));
    }

    /**
     * Sends only the session. deleteData adds a mail_id to the same call.
     */
    public void clearData() {
        baseModel.sendPost(ApiUrl.TAG_MESSAGE_DELETE, ApiUrl.MY_BASE_URL + "memberMailClear", new Param("session", UserInfo.getInstance().getSession()));
    }

    /**
     * @param id 消息id
     */
    public void deleteData(String id) {
        // Uses the same request code TAG_MESSAGE_DELETE and endpoint as clearData, so both replies go through
        // one branch of onSuccess.
        baseModel.sendPost(ApiUrl.TAG_MESSAGE_DELETE, ApiUrl.MY_BASE_URL + "memberMailClear", new Param("session", UserInfo.getInstance().getSession()), new Param("mail_id", id));
    }

    @Override
    public void onSuccess(int code, String res) {
        // A code other than the two message codes falls through with no callback.
        switch (code) {
            case ApiUrl.TAG_MESSAGE_LIST:
                try {
                    MessageBean messageBean = new Gson().fromJson(res, MessageBean.class);
                    // A code of 0 means success. Null or empty data then goes to backNoData, for
                    // example a page past the last one.
                    if (messageBean.code == 0) {
                        if (messageBean.data != null && messageBean.data.size() > 0) {
                            listener.backData(messageBean.data);
                        } else {
                            listener.backNoData();
                        }
                    } else {
                        listener.showMessage(messageBean.msg);
                    }
                } catch (Exception e) {
                    listener.showMessage(R.string.error_json);
                }
                break;
            case ApiUrl.TAG_MESSAGE_DELETE:
                try {
                    AuthenticationBean authenticationBean = new Gson().fromJson(res, AuthenticationBean.class);
                    // The reply's msg is shown whatever its code, and then the dialog is
                    // dismissed.
                    if (authenticationBean != null) {
                        listener.showMessage(authenticationBean.msg);
                        listener.dialogDis();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showMessage(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onFail(int code) {
        // Runs for every failed request code: ends the loading state, then shows the no-network
        // message.
        listener.finishRes();
        listener.showMessage(R.string.error_nonet);
    }

    @Override
    public void setModel(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    public interface MessageListener extends BaseListener {
        void backData(List<MessageBean.MessageData> list);

        void backNoData();

        void finishRes();

        void dialogDis();
    }
}
