/*
 * Sends asynchronous POST requests through one shared OkHttpClient with 30-second connect, read
 * and write timeouts. The form-building methods add the caller's fields and then a fixed set of
 * device and app fields; a JSON string, when given, replaces that form as the body, and the file
 * method sends multipart data instead. Methods taking a CallBackString read the body, pass it to
 * checkSessionTime, and then report success only for a 2xx status; methods taking a raw Callback
 * hand the Response on unchanged. Requests built with a type carry it as their tag, which
 * cancleCall matches. getInstance must run first, since it creates the client.
 */
package com.melritix.wsupercar.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.activity.LoginActivity;
import com.melritix.wsupercar.base.CallBackString;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.log.LogHelper;
import com.melritix.wsupercar.utils.DeviceStatus;
import com.melritix.wsupercar.utils.NetCommonUtils;
import com.melritix.wsupercar.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装okhttp
 */
public class OkHttpClientManger {

    private static OkHttpClientManger mOkHttpClientManger;
    /**
     * Static and assigned only in the constructor, so every caller shares one client and its
     * dispatcher.
     */
    private static OkHttpClient mOkHttpClient;

    /**
     * Holds the application context from getInstance; it is used for the device id, the toast and
     * starting LoginActivity.
     */
    private Context context;

    private OkHttpClientManger(Context context) {
        // With a null context neither field is assigned.
        if (context != null) {
            this.context = context;
            mOkHttpClient = new OkHttpClient
                    .Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)   // 设置超时时间
                    .readTimeout(30, TimeUnit.SECONDS)      // 设置读取超时时间
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
    }


    /**
     * 单例方式
     *
     * @return 返回OkhttpClientManger
     */
    public static OkHttpClientManger getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one. The context argument only matters on
        // the first call.
        if (mOkHttpClientManger == null) {
            synchronized (OkHttpClientManger.class) {
                if (mOkHttpClientManger == null) {
                    mOkHttpClientManger = new OkHttpClientManger(context.getApplicationContext());
                }
            }
        }
        return mOkHttpClientManger;
    }

    /**
     * post通用入口方法
     *
     * @param url               请求地址
     * @param callBackString    网络请求回调接口
     * @param params            请求参数
     */
    public Call sendPost(final String url, final CallBackString callBackString, Param... params) {
        // No tag is set here, so cancleCall can't match these calls; only cancleCallAll cancels
        // them.
        Request request = buildRequest(url, params);
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own background thread, so CallBackString methods are
        // not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBackString.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read before the status check, so session expiry is also detected
                    // on non-2xx responses. If reading throws, the failure callback gets the exception.
                    String responseStr = response.body().string();
                    checkSessionTime(responseStr);
                    if (response.isSuccessful()) {
                        callBackString.onSuccess(call, responseStr);
                    } else {
                        // A non-2xx status reports failure with a null exception, so onFailure
                        // implementations must accept null.
                        callBackString.onFailure(call, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callBackString.onFailure(call, e);
                }
            }
        });
        return call;
    }

    private Request buildRequest(String url, Param... params) {
        // A null varargs array becomes empty, so the loop and the fixed fields still run.
        params = validateParam(params);
        FormBody.Builder formBody = new FormBody.Builder();
        for (int i = 0; i < params.length; i++) {
            // Keys are trimmed and a null or empty value is sent as an empty string; for example,
            // a key " uid " with null value becomes uid with an empty value.
            formBody.add(params[i].getKey().trim(), TextUtils.isEmpty(params[i].getValue()) ? "" : params[i].getValue());
        }
        // These fields follow the caller's; FormBody keeps duplicates, so a caller key with the
        // same name is sent twice.
        formBody.add("post_ip", NetCommonUtils.getIpAddress());
        formBody.add("post_gps", NetCommonUtils.getCurrentLocation());
        formBody.add("device_id", DeviceStatus.getInstance(context).getDevid());
        formBody.add("device_system", "android" + "," + android.os.Build.MODEL);
        formBody.add("app_version", "3.0.0");
        formBody.add("channel_name", "xiaomi");
        formBody.add("mac", DeviceStatus.getMacAddress(MyApplication.getContext()));
        formBody.add("imei", DeviceStatus.getIMEI(MyApplication.getContext()));
        return new Request.Builder().url(url).post(formBody.build()).build();
    }

    /**
     * 获取okhttp Call对象
     *
     * @param type            请求类型
     * @param url             请求地址
     * @param callback        网络请求回调接口
     * @param json            json数据
     * @param params          请求数据
     * @return Call
     */
    public Call postAsyn(int type, final String url, final CallBackString callback, String json, Param... params) {
        // Same response handling as sendPost, but the request is tagged with type and may carry
        // JSON.
        Request request = buildPostRequest(type, url, params, json);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body and closes it, so the response needs no
                    // separate close.
                    String result = response.body().string();
                    checkSessionTime(result);
                    if (response.isSuccessful()) {
                        callback.onSuccess(call, result);
                    } else {
                        callback.onFailure(call, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(call, e);
                }
            }
        });
        return call;
    }

    /**
     * 检查登录是否过期，过期则清除用户信息并跳转登录页
     */
    private void checkSessionTime(String result) {
        // Every body passed in is logged in full before parsing.
        LogHelper.e("-------result = " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            // Only an integer code of -20001 runs the logout steps; another code, a missing "code"
            // or "msg", or a body that isn't JSON ends in the JSONException catch and changes
            // nothing.
            if (code == -20001) {
                final String infoString = jsonObject.getString("msg");
                // The body arrives on a background thread, so the toast and activity start are
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        UserInfo.getInstance().clearUserInfo();
                        if (!TextUtils.isEmpty(infoString)) {
                            Utils.showToast(context, infoString);
                        }
                        Intent intent = new Intent(context, LoginActivity.class);
                        // The stored context comes from getApplicationContext, so the NEW_TASK
                        // branch is the usual one; starting an activity from a non-activity
                        // context needs that flag.
                        if (context instanceof Activity) {
                            context.startActivity(intent);
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传文件post请求
     *
     * @param type              请求类型
     * @param url               请求地址
     * @param callback          网络请求回调接口
     * @param json              json数据
     * @param file              上传文件
     * @param params            请求数据
     * @return Call
     */
    public Call specialFilePostAsyn(int type, final String url, final Callback callback, String json,final File[] file, Param... params) {
        // The raw Response is forwarded, so no session check runs and the caller's callback must
        // read or close the body itself.
        Request request = specialFileBuildPostRequest(type, url, file, params, json);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
        return call;
    }

    /**
     * 获取okhttp Call对象
     *
     * @param type            请求类型
     * @param url             请求地址
     * @param callback        网络请求回调接口
     * @param json            json数据
     * @return Call
     */
    public Call postAsyn(int type, final String url, final Callback callback, String json) {
        // With an empty Param array the form holds only the fixed device fields, and a non-empty
        // json replaces even those.
        Request request = buildPostRequest(type, url, new Param[]{}, json);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
        return call;
    }

    /**
     * 获取okhttp Call对象
     *
     * @param type            请求类型
     * @param url             请求地址
     * @param callback        网络请求回调接口
     * @param params          请求数据
     * @return Call
     */
    public Call postAsyn(int type, final String url, final CallBackString callback, Param... params) {
        // Passes an empty json, so the body is always the form.
        Request request = buildPostRequest(type, url, params, "");
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // response.request() is the last request sent, so after redirects this is the
                // final URL, which is what onSuccess receives instead of the body.
                HttpUrl url = response.request().url();
                // The status code is already known from the headers, so closing before checking
                // isSuccessful is fine; the body is never read and checkSessionTime isn't applied.
                response.close();
                if (response.isSuccessful()) {
                    callback.onSuccess(call, url.toString());
                } else {
                    callback.onFailure(call, null);
                }
            }
        });
        return call;
    }

    private Request buildPostRequest(int type, String url, Param[] params, String json) {
        params = validateParam(params);
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < params.length; i++) {
            // Same key trimming and empty-value rule as buildRequest.
            builder.add(params[i].getKey().trim(), TextUtils.isEmpty(params[i].getValue()) ? "" : params[i].getValue());
        }
        builder.add("post_ip", NetCommonUtils.getIpAddress());
        builder.add("post_gps", NetCommonUtils.getCurrentLocation());
        builder.add("device_id", DeviceStatus.getInstance(context).getDevid());
        builder.add("device_system", "android" + "," + android.os.Build.MODEL);
        builder.add("app_version", "3.0.0");
        builder.add("channel_name", "xiaomi");
        builder.add("mac", DeviceStatus.getMacAddress(MyApplication.getContext()));
        builder.add("imei", DeviceStatus.getIMEI(MyApplication.getContext()));
        FormBody formBody = builder.build();
        // A non-empty json is sent as the body in place of the form. type becomes the request's
        // tag, which cancleCall matches.
        return new Request.Builder()
                .url(url)
                .tag(type)
                .post(TextUtils.isEmpty(json) ? formBody : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
    }

    private Request specialFileBuildPostRequest(int type, String url, File[] file, Param[] params, String json) {
        params = validateParam(params);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < params.length; i++) {
            // Unlike the form builders, keys are not trimmed and no device fields are added.
            multipartBodyBuilder.addFormDataPart(params[i].getKey(), TextUtils.isEmpty(params[i].getValue()) ? "" : params[i].getValue());
        }
        // Each file is sent as a part named "file" with its own file name.
        for (int i = 0; file != null && i < file.length; i++) {
            multipartBodyBuilder.addFormDataPart("file", file[i].getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file[i]));
        }

        return new Request.Builder()
                .url(url)
                .tag(type)
                .post(multipartBodyBuilder.build())
                .build();
    }

    /**
     * 根据tag取消网络请求
     *
     * @param tag 请求标签
     */
    public void cancleCall(Object... tag) {
        // Running and queued calls are matched against the tag that postAsyn and specialFilePostAsyn
        // set from their type. A null entry in tag throws.
        synchronized (mOkHttpClient.dispatcher()) {
            for (int i = 0; i < tag.length; i++) {
                for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
                    // The tag is an autoboxed Integer, so equals matches by value: passing 3
                    // cancels calls built with type 3.
                    if (tag[i].equals(call.request().tag())) {
                        call.cancel();
                    }
                }
                for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
                    if (tag[i].equals(call.request().tag())) {
                        call.cancel();
                    }
                }
            }
        }
    }

    /**
     * 取消所有请求
     */
    public void cancleCallAll() {
        // Cancels every queued and running call on the shared client, including untagged ones from
        // sendPost.
        mOkHttpClient.dispatcher().cancelAll();
    }

    private Param[] validateParam(Param[] params) {
        // A non-null array is returned as is.
        if (params == null)
            return new Param[0];
        else return params;
    }

}
