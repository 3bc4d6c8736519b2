// Stand-in for the Baidu walk navigation SDK's IWRoutePlanListener (not served here).
package com.baidu.mapapi.walknavi.adapter;

import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;

public interface IWRoutePlanListener {
    void onRoutePlanStart();

    void onRoutePlanSuccess();

    void onRoutePlanFail(WalkRoutePlanError error);
}
