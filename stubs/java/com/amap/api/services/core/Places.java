// Stand-in for the AMap search SDK's servers (not reachable here): reads the place file places.json beside this
// class and answers keyword, city and distance questions about it.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static List<PoiItem> places;

    private Places() {
    }

    public static synchronized List<PoiItem> all() {
        if (places == null) {
            List<PoiItem> list = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject p = array.getJSONObject(i);
                    list.add(new PoiItem(p.getString("name"), p.getString("address"), p.getString("district"),
                            p.getString("city"), p.getString("province"),
                            new LatLonPoint(p.getDouble("lat"), p.getDouble("lon"))));
                }
            } catch (Exception e) {
                throw new IllegalStateException("places.json", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    // An empty keyword matches every place; otherwise the name or the address must contain it.
    public static boolean matchesKeyword(PoiItem place, String keyword) {
        return keyword == null || keyword.isEmpty() || place.getTitle().contains(keyword) || place.getSnippet().contains(keyword);
    }

    // The city may be given as a city or a province, with or without its suffix ("深圳" / "深圳市" / "广东省").
    public static boolean inCity(PoiItem place, String city) {
        return city == null || city.isEmpty() || sameName(place.getCityName(), city) || sameName(place.getProvinceName(), city);
    }

    private static boolean sameName(String a, String b) {
        return a.startsWith(b) || b.startsWith(a);
    }

    // Great-circle distance in metres.
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
