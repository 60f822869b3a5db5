// Stand-in for the Tencent X5 browser core SDK (not served here): the X5 core never loads, so initX5Environment
// reports onViewInitFinished(false) on the main thread and the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onViewInitFinished(false));
    }
}
