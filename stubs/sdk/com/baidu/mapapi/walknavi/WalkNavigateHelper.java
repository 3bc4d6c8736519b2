// Stand-in for the Baidu walk navigation SDK's WalkNavigateHelper (not served here). There is no navigation
// engine or positioning: the engine starts at once; a plan succeeds when it is given both points and fails
// otherwise (with no error kind: the stand-in has none); the guide page is a plain view, and no guidance
// events follow. Callbacks come on the main thread after the call.
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;

public class WalkNavigateHelper {
    private static WalkNavigateHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WalkNaviLaunchParam plannedParam;

    private WalkNavigateHelper() {
    }

    public static synchronized WalkNavigateHelper getInstance() {
        if (instance == null) {
            instance = new WalkNavigateHelper();
        }
        return instance;
    }

    public void initNaviEngine(Activity activity, IWEngineInitListener listener) {
        handler.post(listener::engineInitSuccess);
    }

    public void routePlanWithParams(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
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

    public void setRouteGuidanceListener(Activity activity, IWRouteGuidanceListener listener) {
    }

    public void setTTsPlayer(IWTTSPlayer player) {
    }

    public boolean startWalkNavi(Activity activity) {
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
