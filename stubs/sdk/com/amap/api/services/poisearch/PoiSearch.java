// Stand-in for AMap search's PoiSearch (not on the class path here). Its place database is the file
// stubs/sdk/com/amap/places.tsv (name, type, district code, latitude,
// longitude, province, city, district, street address; none on a device): a
// search answers, on the main thread after the call, with the places whose name holds the keyword or whose type
// is the keyword, in the query's city (a district, city or province code) and within the bound if one is set.
// As the real one, it refuses to be made before the privacy terms were shown and agreed to (ServiceSettings).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (!ServiceSettings.isPrivacyAccepted()) {
            throw new AMapException("privacy terms not shown or not agreed to");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener target = listener;
        PoiResult result = new PoiResult();
        String area = query.city == null ? "" : query.city.replaceAll("(00)+$", "");
        try {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("stubs/sdk/com/amap/places.tsv"))) {
                String[] f = line.split("\t");
                LatLonPoint p = new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                boolean named = !query.query.isEmpty() && (f[0].contains(query.query) || f[1].equals(query.query));
                if (named && f[2].startsWith(area) && (bound == null || metres(bound.center, p) <= bound.radiusInMeters)) {
                    PoiItem place = new PoiItem(f[2] + result.getPois().size(), p, f[0], f[8]);
                    place.setProvinceName(f[5]);
                    place.setCityName(f[6]);
                    place.setAdName(f[7]);
                    result.getPois().add(place);
                }
            }
        } catch (java.io.IOException noDatabase) {
            // no places here
        }
        handler.post(() -> {
            if (target != null) {
                target.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude()) * Math.cos(Math.toRadians(a.getLatitude()));
        return 6371000 * Math.sqrt(dLat * dLat + dLon * dLon);
    }
}
