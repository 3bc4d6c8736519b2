// Stand-in for the Baidu bike navigation SDK's IBRouteGuidanceListener (not served here): the guidance
// events of a running navigation.
package com.baidu.mapapi.bikenavi.adapter;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public interface IBRouteGuidanceListener {
    void onRouteGuideIconUpdate(Drawable icon);

    void onRouteGuideKind(RouteGuideKind kind);

    void onRoadGuideTextUpdate(CharSequence guideText, CharSequence roadName);

    void onRemainDistanceUpdate(CharSequence remainDistance);

    void onRemainTimeUpdate(CharSequence remainTime);

    void onGpsStatusChange(CharSequence text, Drawable icon);

    void onRouteFarAway(CharSequence text, Drawable icon);

    void onRoutePlanYawing(CharSequence text, Drawable icon);

    void onReRouteComplete();

    void onArriveDest();

    void onVibrate();

    void onGetRouteDetailInfo(BikeRouteDetailInfo info);
}
