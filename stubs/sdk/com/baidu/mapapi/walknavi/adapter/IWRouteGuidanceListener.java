// Stand-in for the Baidu walk navigation SDK's IWRouteGuidanceListener (not served here): the guidance
// events of a running navigation.
package com.baidu.mapapi.walknavi.adapter;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public interface IWRouteGuidanceListener {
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
}
