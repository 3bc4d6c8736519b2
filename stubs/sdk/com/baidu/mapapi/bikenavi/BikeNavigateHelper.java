// Stand-in for the Baidu bike navigation SDK's BikeNavigateHelper (not served here). There is no navigation
// engine or positioning: the engine starts at once; a plan succeeds when it is given both points and fails
// otherwise (with no error kind: the stand-in has none); the guide page is a plain view, and no guidance
// events follow. Callbacks come on the main thread after the call.
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;

public class BikeNavigateHelper {
    private static BikeNavigateHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BikeNaviLaunchParam plannedParam;

    private BikeNavigateHelper() {
    }

    public static synchronized BikeNavigateHelper getInstance() {
        if (instance == null) {
            instance = new BikeNavigateHelper();
        }
        return instance;
    }

    public void initNaviEngine(Activity activity, IBEngineInitListener listener) {
        handler.post(listener::engineInitSuccess);
    }

    public void routePlanWithParams(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        handler.post(() -> {
            listener.onRoutePlanStart();
            if (param.getStartPt() != null && param.getEndPt() != null) {
                plannedParam = param;
                listener.onRoutePlanSuccess();
            } else {
                listener.onRoutePlanFail(null);
            }
        });
    }

    public View onCreate(Activity activity) {
        return new FrameLayout(activity);
    }

    public void setRouteGuidanceListener(Activity activity, IBRouteGuidanceListener listener) {
    }

    public void setTTsPlayer(IBTTSPlayer player) {
    }

    public boolean startBikeNavi(Activity activity) {
        return plannedParam != null;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void quit() {
        plannedParam = null;
    }
}
