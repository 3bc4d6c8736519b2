/*
 * Handles the reply to an AddPatientPresenter request for SubmitInfoActivity. Loading is dismissed
 * on every reply. On code 0 it copies the address types, the province tree and the service types
 * into the activity's lists, and derives a default address from the first province. On code
 * 88888888 it opens an upgrade popup, and on any other code it toasts the message. All results are
 * shared by writing straight into the activity's fields rather than returning anything.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.Gravity;

import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;

import java.util.ArrayList;

import app.support.api.AddPatientPresenter;
import app.util.ToastUtil;
import modulebase.ui.event.NurseAddressEvent;
import modulebase.ui.view.popup.SystemUpgradePopup;

class AddressDataCallback implements AddPatientPresenter.AddPatientListener {
    /**
     * Activity whose lists, default address and popup field this callback writes into.
     */
    final SubmitInfoActivity activity;

    AddressDataCallback(SubmitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // Dismissed before the code is checked, so loading ends on success codes, error codes and
        // the onError path alike.
        activity.dismissLoading();
        GetPatientDetailsRes res = (GetPatientDetailsRes) response;
        if (res.code == 0) {
            GetPatientDetailsRes.ListObj obj = res.obj;
            ArrayList<GetPatientDetailsRes.AddressType> list = obj.addressTypeList;
            // A missing or empty list leaves the activity's earlier entries in place rather than
            // clearing them.
            if (list != null && list.size() > 0) {
                activity.addressTypes.clear();
                activity.addressTypes.addAll(list);
            }

            ArrayList<GetPatientDetailsRes.ProvinceObj> provinces = obj.sysAreaList;
            if (provinces != null && provinces.size() > 0) {
                // The province list is replaced wholesale; if the nested city or area lists below
                // are empty, the earlier defaultAddress is kept.
                activity.provinces.clear();
                activity.provinces.addAll(provinces);
                // The default address is the first province, its first city and that city's first
                // area, set only when both sub lists have an entry.
                if (activity.provinces != null && activity.provinces.size() > 0
                        && activity.provinces.get(0).subSysArea != null
                        && activity.provinces.get(0).subSysArea.size() > 0
                        && activity.provinces.get(0).subSysArea.get(0).subSysArea != null
                        && activity.provinces.get(0).subSysArea.get(0).subSysArea.size() > 0) {
                    // Names and ids are copied pairwise, e.g. a first province with cities [c1,
                    // c2], where c1 has areas [a1, a2], gives province/c1/a1.
                    GetPatientDetailsRes.ProvinceObj provinceObj = activity.provinces.get(0);
                    activity.defaultAddress = new NurseAddressEvent();
                    activity.defaultAddress.provinceName = provinceObj.areaName;
                    activity.defaultAddress.provinceCode = provinceObj.id;
                    activity.defaultAddress.cityName = provinceObj.subSysArea.get(0).areaName;
                    activity.defaultAddress.cityCode = provinceObj.subSysArea.get(0).id;
                    activity.defaultAddress.areaName = provinceObj.subSysArea.get(0).subSysArea.get(0).areaName;
                    activity.defaultAddress.areaCode = provinceObj.subSysArea.get(0).subSysArea.get(0).id;
                }
            }

            // The same variable is reused for the service types, whose list has the same element
            // type.
            list = obj.serviceTypeList;
            if (list != null && list.size() > 0) {
                activity.serviceTypes.clear();
                activity.serviceTypes.addAll(list);
            }
        } else if (res.code == 88888888) {
            // Created and shown only while the field is null, so repeated replies with this code
            // never stack a second popup.
            if (activity.upgradePopup == null) {
                activity.upgradePopup = new SystemUpgradePopup(activity);
                activity.upgradePopup.setTips(res.msg);
                activity.upgradePopup.show(Gravity.CENTER);
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String error) {
        // Network failures end loading and show the raw error text.
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
