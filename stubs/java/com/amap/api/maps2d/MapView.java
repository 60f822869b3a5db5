// Stand-in for the AMap 2D map SDK (not usable here: its map tiles come from servers that can't be reached):
// a plain view that draws the markers and the location dot around the camera's centre and pans when dragged.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private boolean dragged;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffe8eee0);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("map_camera")) {
            double[] c = savedInstanceState.getDoubleArray("map_camera");
            map.camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.camera;
        outState.putDoubleArray("map_camera", new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    // A plain view: no tiles to load or free.
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Frees nothing in this stub, unlike the SDK's MapView, whose onDestroy releases the map and
     * its resources.
     */
    public void onDestroy() {
    }

    // Web Mercator: the world is 256dp * 2^zoom wide.
    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.camera.zoom);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private float[] toScreen(double latitude, double longitude) {
        LatLng c = map.camera.target;
        double world = worldSize();
        return new float[]{
                (float) (getWidth() / 2.0 + (longitude - c.longitude) / 360 * world),
                (float) (getHeight() / 2.0 - (mercatorY(latitude) - mercatorY(c.latitude)) / (2 * Math.PI) * world)};
    }

    private LatLng fromScreen(float x, float y) {
        LatLng c = map.camera.target;
        double world = worldSize();
        double m = mercatorY(c.latitude) - (y - getHeight() / 2.0) / world * 2 * Math.PI;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(m)) - Math.PI / 2),
                c.longitude + (x - getWidth() / 2.0) / world * 360);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dot = 6 * getResources().getDisplayMetrics().density;
        if (map.myLocation != null) {
            float[] p = toScreen(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            paint.setColor(0x553388ff);
            canvas.drawCircle(p[0], p[1], dot * 2, paint);
            paint.setColor(0xff3388ff);
            canvas.drawCircle(p[0], p[1], dot, paint);
        }
        for (MarkerOptions marker : map.markers) {
            float[] p = toScreen(marker.getPosition().latitude, marker.getPosition().longitude);
            paint.setColor(0xffffffff);
            canvas.drawCircle(p[0], p[1], dot * 1.5f, paint);
            paint.setColor(0xffe53935);
            canvas.drawCircle(p[0], p[1], dot, paint);
        }
    }

    // 拖动平移地图，松手时报告镜头移动结束
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only single-finger dragging moves the camera in this stub; pinch and double-tap zoom,
        // which the SDK's map handles, are not read, so the zoom changes only through camera
        // updates.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = e.getX();
                lastY = e.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                LatLng centre = fromScreen(getWidth() / 2f - (e.getX() - lastX), getHeight() / 2f - (e.getY() - lastY));
                dragged |= e.getX() != lastX || e.getY() != lastY;
                lastX = e.getX();
                lastY = e.getY();
                map.camera = new CameraPosition(centre, map.camera.zoom, 0, 0);
                invalidate();
                map.notifyCamera(false);
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    map.notifyCamera(true);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
