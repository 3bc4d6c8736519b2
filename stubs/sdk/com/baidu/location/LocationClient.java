// Stand-in for the Baidu Location SDK's LocationClient (not served here). There is no positioning device:
// start() hands the registered listeners, on the main thread, the location that a run or a test has set
// with setLocation (null, which the listeners take as a failed fix, when none is set). Where the option asks for
// the address and the fix has none, it gets that of the nearest place of the stand-in's place database
// (mapapi.search.core.Places) within 20 km.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile BDLocation location;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    /** Sets the location every client reports from now on; null makes the fixes fail. */
    public static void setLocation(BDLocation newLocation) {
        location = newLocation;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        final BDLocation fix = location;
        String[] place = fix == null || !option.needAddress || fix.getCity() != null ? null
                : Places.nearest(new LatLng(fix.getLatitude(), fix.getLongitude()));
        if (place != null) {
            fix.setAddrStr(place[0]);
            fix.setProvince(place[3]);
            fix.setCity(place[4]);
            fix.setDistrict(place[5]);
        }
        handler.post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        });
    }
}
