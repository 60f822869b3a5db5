// Stand-in for the AMap search SDK (not usable here: its servers can't be reached): searches the place file by
// keyword, city and distance from a centre, nearest first, one page at a time, answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        // ctgr (the kind of place) is kept but the place file has no kinds to filter by.
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        // 页码从 0 开始
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        // Two queries asking the same are equal.
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return Objects.equals(query, q.query) && Objects.equals(ctgr, q.ctgr) && Objects.equals(city, q.city)
                    && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return Objects.hash(query, ctgr, city, pageSize, pageNum);
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;
        final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // Always answers with code 1000 and never calls back with an error, unlike the SDK, which
        // reports failures such as network or key errors with other codes.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(query, search()), 1000));// 1000: 成功
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : Places.all()) {
            if (Places.matchesKeyword(place, query.query) && Places.inCity(place, query.city)
                    && (bound == null || Places.distance(bound.center, place.getLatLonPoint()) <= bound.radiusInMeters)) {
                found.add(place);
            }
        }
        if (bound != null && bound.isDistanceSort) {
            found.sort(Comparator.comparingDouble(place -> Places.distance(bound.center, place.getLatLonPoint())));
        }
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + query.pageSize, found.size())));
    }
}
