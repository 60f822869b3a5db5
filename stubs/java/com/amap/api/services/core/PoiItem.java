// Stand-in for the AMap search SDK (not usable here: its servers can't be reached): one place of the place file.
package com.amap.api.services.core;

import java.util.Collections;
import java.util.List;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String adName;
    private final String cityName;
    private final String provinceName;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String snippet, String adName, String cityName, String provinceName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
        this.cityName = cityName;
        this.provinceName = provinceName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    // 地址
    public String getSnippet() {
        return snippet;
    }

    // 区县名
    public String getAdName() {
        return adName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    // The place file holds no opening hours, ratings or places inside places.
    public Object getPoiExtension() {
        return null;
    }

    public List<PoiItem> getSubPois() {
        return Collections.emptyList();
    }
}
