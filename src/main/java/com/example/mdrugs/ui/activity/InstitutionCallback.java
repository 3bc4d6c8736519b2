/*
 * Fetches the institution list for the confirm-order screen. A code-0 reply with at least one
 * entry replaces institutions and opens the station picker. Other codes show the server message.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.GetInstitutionRes;

import java.util.ArrayList;

import app.drug.order.net.InstitutionListTask;
import app.util.ToastUtil;

class InstitutionCallback implements InstitutionListTask.Listener {
    final ConfirmOrderActivity activity;

    InstitutionCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        GetInstitutionRes res = (GetInstitutionRes) obj;
        if (res.code == 0) {
            ArrayList<GetInstitutionRes.GetInstitutionObj> institutionList = res.list;
            // A null or empty list returns quietly, so this path never opens the picker with an
            // empty list.
            if (institutionList != null && institutionList.size() > 0) {
                this.activity.institutions.clear();
                this.activity.institutions.addAll(institutionList);
                this.activity.showStationPicker();
                return;
            }
            return;
        }
        ToastUtil.showToast(res.msg);
    }

    @Override
    public void onError(String errorInfo) {
        this.activity.hideLoading();
        ToastUtil.showToast(errorInfo);
    }
}
