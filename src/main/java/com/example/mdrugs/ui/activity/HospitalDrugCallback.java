/*
 * Stores the hospital list from the reply in the confirm-order screen's hospitals. The in-hospital
 * radio listener later reads that list to preselect a single hospital.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.GetHosDrugRes;

import java.util.ArrayList;

import app.drug.order.net.HosDrugTask;

class HospitalDrugCallback implements HosDrugTask.HosDrugListener {
    final ConfirmOrderActivity activity;

    HospitalDrugCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        GetHosDrugRes hosDrugRes = (GetHosDrugRes) obj;
        if (hosDrugRes.code == 0) {
            ArrayList<GetHosDrugRes.GetHosObj> hosList = hosDrugRes.list;
            // Only a code-0 reply with a non-empty list replaces the hospitals. Other codes and
            // transport errors are dropped silently, with no loading change or toast.
            if (hosList != null && hosList.size() > 0) {
                this.activity.hospitals.clear();
                this.activity.hospitals.addAll(hosList);
            }
        }
    }

    @Override
    public void onError(String errorInfo) {
    }
}
