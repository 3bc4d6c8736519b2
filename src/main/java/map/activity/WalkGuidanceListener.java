/*
 * Receives route guidance callbacks from Baidu walk navigation; MNaviGuideWalkActivity registers
 * it with WalkNavigateHelper. Every callback body is empty, so guidance updates are ignored. It
 * stores the activity passed to the constructor. Unlike the bike listener, it has no route-detail
 * callback.
 */
package map.activity;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

class WalkGuidanceListener implements IWRouteGuidanceListener {
    /**
     * Set once by the constructor to the activity that registered this listener.
     */
    final MNaviGuideWalkActivity activity;

    WalkGuidanceListener(MNaviGuideWalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRouteGuideIconUpdate(Drawable icon) {

    }

    @Override
    public void onRouteGuideKind(RouteGuideKind routeGuideKind) {

    }

    @Override
    public void onRoadGuideTextUpdate(CharSequence charSequence,
                                      CharSequence charSequence2) {

    }

    @Override
    public void onRemainDistanceUpdate(CharSequence distance) {

    }

    @Override
    public void onRemainTimeUpdate(CharSequence time) {

    }

    @Override
    public void onGpsStatusChange(CharSequence charSequence,
                                  Drawable icon) {

    }

    @Override
    public void onRouteFarAway(CharSequence charSequence,
                               Drawable icon) {

    }

    @Override
    public void onRoutePlanYawing(CharSequence charSequence,
                                  Drawable icon) {

    }

    @Override
    public void onReRouteComplete() {

    }

    @Override
    public void onArriveDest() {

    }

    @Override
    public void onVibrate() {

    }
}
