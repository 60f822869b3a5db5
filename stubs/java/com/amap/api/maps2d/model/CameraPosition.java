// Stand-in for the AMap 2D map SDK (not usable here: its servers can't be reached): where the map looks.
package com.amap.api.maps2d.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    // The plain map view here is always flat and faces north, so tilt and bearing are not kept.
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
