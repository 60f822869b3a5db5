// Stand-in for the AMap 2D map SDK (not usable here: its servers can't be reached): the state of a MapView
// (camera, markers, location dot) and its listeners; camera changes are reported after the call, like the SDK.
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    // The app only clears the map click listener, so the plain map view here reports no clicks.
    public interface OnMapClickListener {
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<MarkerOptions> markers = new ArrayList<>();
    // 默认视角：北京，缩放级别 10
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    Location myLocation;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    // Turning the location layer on activates the source; its fixes are drawn as a dot.
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource != null && enabled != myLocationEnabled) {
            if (enabled) {
                locationSource.activate(location -> {
                    myLocation = location;
                    mapView.invalidate();
                });
            } else {
                locationSource.deactivate();
                myLocation = null;
                mapView.invalidate();
            }
        }
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update);
        mapView.post(() -> {
            notifyCamera(false);
            notifyCamera(true);
        });
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        mapView.post(() -> {
            setCamera(update);
            notifyCamera(false);
            notifyCamera(true);
            callback.onFinish();
        });
    }

    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        mapView.invalidate();
    }

    private void setCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom, 0, 0);
        mapView.invalidate();
    }

    void notifyCamera(boolean finished) {
        if (cameraChangeListener == null) {
            return;
        }
        if (finished) {
            cameraChangeListener.onCameraChangeFinish(camera);
        } else {
            cameraChangeListener.onCameraChange(camera);
        }
    }
}
