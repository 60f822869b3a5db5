// Stand-in for the Baidu OCR SDK (a cloud service, not reachable here): the token is granted, and every photo
// is answered as read with no words in it, so the user types the fields. Answers come on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;

import java.util.UUID;

public class OCR {
    private static final OCR instance = new OCR();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken accessToken;

    public static OCR getInstance() {
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        handler.post(() -> {
            accessToken = new AccessToken(UUID.randomUUID().toString());
            listener.onResult(accessToken);
        });
    }

    // Null until initAccessToken has answered.
    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        handler.post(() -> listener.onResult(new IDCardResult(new Word(""), new Word(""))));
    }

    // 驾驶证：方向 0，未识别出任何字段
    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        handler.post(() -> listener.onResult(new OcrResponseResult("{\"direction\":0,\"words_result_num\":0,\"words_result\":{}}")));
    }
}
