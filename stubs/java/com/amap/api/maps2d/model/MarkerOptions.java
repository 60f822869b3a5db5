// Stand-in for the AMap 2D map SDK (not usable here: its servers can't be reached): a marker to put on the map.
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
