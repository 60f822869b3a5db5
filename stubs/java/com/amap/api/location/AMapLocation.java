// Stand-in for the AMap location SDK (not usable here: no GPS and no AMap servers): one location fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String province;

    public AMapLocation(double latitude, double longitude, String province) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.province = province;
    }

    // 0 means the fix is good.
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getProvince() {
        return province;
    }
}
