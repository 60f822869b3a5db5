// Stand-in for the AMap 2D map SDK (not usable here: its servers can't be reached): the map's controls.
package com.amap.api.maps2d;

public final class UiSettings {
    UiSettings() {
    }

    // The plain map view here draws no controls, so there is no location button to show.
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
