// Stand-in for the AMap location SDK (not usable here: no GPS and no AMap servers): the device stands at a fixed
// point in Shenzhen; each startLocation delivers that fix to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    // 深圳市民中心
    private static final double LATITUDE = 22.543099;
    private static final double LONGITUDE = 114.057868;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable deliver = () -> {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(LATITUDE, LONGITUDE, "广东省"));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    // A start while a fix is pending still gives one fix.
    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
