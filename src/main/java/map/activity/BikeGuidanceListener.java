/*
 * Receives route guidance callbacks from Baidu bike navigation; MNaviGuideBikeActivity registers
 * it with BikeNavigateHelper. Every callback body is empty, so guidance updates arrive and are
 * ignored. The activity passed to the constructor is stored in a field.
 */
package map.activity;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

class BikeGuidanceListener implements IBRouteGuidanceListener {
    /**
     * Set once by the constructor to the activity that registered this listener.
     */
    final MNaviGuideBikeActivity activity;

    BikeGuidanceListener(MNaviGuideBikeActivity activity) {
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

    /**
     * This callback exists only on the bike interface; the walk listener has no counterpart.
     */
    @Override
    public void onGetRouteDetailInfo(BikeRouteDetailInfo bikeRouteDetailInfo) {

    }

    @Override
    public void onVibrate() {

    }
}
