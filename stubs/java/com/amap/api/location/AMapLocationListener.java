// Stand-in for the AMap location SDK (not usable here: no GPS and no AMap servers): receives location fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
