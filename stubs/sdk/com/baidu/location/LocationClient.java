// Stand-in for the Baidu Location SDK's LocationClient (not served here). There is no positioning device:
// start() hands the registered listeners, on the main thread, the location that a run or a test has set
// with setLocation (null, which the listeners take as a failed fix, when none is set).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        handler.post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        });
    }
}
