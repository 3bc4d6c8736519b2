/*
 * Handles the wristband data response for HandRingActivity: both paths hide the loading view, a
 * code of 0 stores the data on the activity and draws a closed route plus a marker at the current
 * location, and any other code or an error shows its message as a toast.
 */
package com.example.mmapgaode.ui.activity;

import android.graphics.Color;

import band.data.request.BraceletDataLoader;
import band.data.response.HandRingDataRes;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class HandRingDataListener implements BraceletDataLoader.DataListener {
    final HandRingActivity activity;

    HandRingDataListener(HandRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        HandRingDataRes res = (HandRingDataRes) obj;
        if (res.getCode() == 0) {
            // Stored before the checks below, so onRightClick sees it even when hasExtra stops the
            // drawing.
            activity.routeResult = res.getData();
            if (activity.routeResult == null) {
                return;
            }
            HandRingDataRes.DeviceData deviceData = activity.routeResult;
            if (deviceData.hasExtra) {
                return;
            }
            ArrayList<LatLng> linePoints = new ArrayList<>();
            List<HandRingDataRes.LocationData> locations = deviceData.locations;
            if (locations != null && locations.size() > 0) {
                for (HandRingDataRes.LocationData point : locations) {
                    linePoints.add(new LatLng(point.lat, point.lon));
                }
            }
            // Repeating the first point closes the loop: A, B, C is drawn as A, B, C, A.
            if (linePoints.size() > 0) {
                //首尾相连
                linePoints.add(new LatLng(locations.get(0).lat, locations.get(0).lon));

                //增加路线
                activity.routeOverlay = activity.aMap
                        .addPolyline(new PolylineOptions()
                                .addAll(linePoints)
                                .width(10.0F)
                                .color(Color.argb(235, 235, 53, 15)));
                activity.routeOverlay.setVisible(true);
            }
            // The marker is added even when no route was drawn, titled with the location's
            // address.
            HandRingDataRes.LocationData location = deviceData.location;//画出当前位置
            LatLng ll = new LatLng(location.lat, location.lon);

            // Nothing here removes overlays from earlier responses; each success adds new ones.
            activity.aMap.addMarker(new MarkerOptions()
                            .position(ll).title(location.address)
                            .snippet("DefaultMarker"))
                    .setVisible(true);
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        ToastUtil.showToast(error);
    }
}
