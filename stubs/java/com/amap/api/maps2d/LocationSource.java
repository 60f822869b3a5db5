// Stand-in for the AMap 2D map SDK (not usable here: its servers can't be reached): the app's source of the
// fixes the map draws as its location dot.
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
