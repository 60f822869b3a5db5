package com.melritix.wsupercar.base;

import java.io.IOException;

import okhttp3.Call;

/**
 * Per-request outcome that BaseModel implements: either an IOException or the response body as
 * text.
 */
public interface CallBackString {
    void onFailure(Call call, IOException e);
    void onSuccess(Call call, String content);
}
