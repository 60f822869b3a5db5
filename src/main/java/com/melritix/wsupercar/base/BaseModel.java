/*
 * Sends a POST through the shared OkHttpClientManger and turns each outcome into a Message on the
 * screen's handler. The owning activity or fragment therefore receives the result on that
 * handler's thread, with the request tag in arg1.
 */
package com.melritix.wsupercar.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melritix.wsupercar.network.OkHttpClientManger;
import com.melritix.wsupercar.network.Param;

import java.io.IOException;

import okhttp3.Call;

/**
 * 描述：基本请求类
 */
public class BaseModel {
    public static final int MSG_UP_UI = 5560;

    private Handler handler;
    private Context context;

    public BaseModel(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }


    /**
     * 发起请求
     *
     * @param tag    接口标签
     * @param url    请求URL
     * @param params post参数
     */
    public void sendPost(final int tag, String url, Param... params) {
        OkHttpClientManger.getInstance(context).sendPost(url, new CallBackString() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the tag reaches the screen on failure; the exception is not forwarded.
                Message message = handler.obtainMessage();
                message.what = BaseFragment.MSG_CODE_FAILURE;
                message.arg1 = tag;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(Call call, String content) {
                Message message = handler.obtainMessage();
                message.what = BaseFragment.MSG_CODE_SUCCESS;
                // The raw response text, later passed with the tag to the presenter's onSuccess.
                message.obj = content;
                message.arg1 = tag;
                handler.sendMessage(message);
            }
        }, params);
    }
}
