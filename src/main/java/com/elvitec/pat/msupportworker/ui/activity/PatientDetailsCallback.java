/*
 * Loads the option lists behind ConfirmOrderActivity's order form from one patient-details reply:
 * address types, the province, city and district tree, and service types. Each list on the
 * activity is replaced only when the reply carries a non-empty one, so a missing or empty list
 * keeps what was loaded before. From the area tree it builds a default address out of the first
 * province, its first city and that city's first district. The 88888888 code opens an upgrade
 * popup; any other non-zero code is shown as a toast.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.Gravity;

import com.google.gson.Gson;
import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;

import java.util.ArrayList;

import app.support.api.AddPatientPresenter;
import app.util.Logger;
import app.util.ToastUtil;
import modulebase.ui.event.NurseAddressEvent;
import modulebase.ui.view.popup.SystemUpgradePopup;

class PatientDetailsCallback implements AddPatientPresenter.AddPatientListener {
    final ConfirmOrderActivity activity;

    PatientDetailsCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        GetPatientDetailsRes res = (GetPatientDetailsRes) object;
        if (res.code == 0) {
            GetPatientDetailsRes.ListObj obj = res.obj;
            ArrayList<GetPatientDetailsRes.AddressType> addressTypeList = obj.addressTypeList;
            if (addressTypeList != null && addressTypeList.size() > 0) {
                activity.addressTypes.clear();
                activity.addressTypes.addAll(addressTypeList);
            }

            // The area list is nested three levels deep through subSysArea: provinces hold cities,
            // and cities hold districts.
            ArrayList<GetPatientDetailsRes.ProvinceObj> sysAreaList = obj.sysAreaList;
            if (sysAreaList != null && sysAreaList.size() > 0) {
                Logger.log("sysAreaList " + new Gson().toJson(sysAreaList));
                activity.provinces.clear();
                activity.provinces.addAll(sysAreaList);
                // Every level must be non-empty before get(0) is used. If, for example, the first
                // province has cities but its first city has no districts, no default address is
                // built and defaultAddress keeps its earlier value.
                if (activity.provinces != null && activity.provinces.size() > 0
                        && activity.provinces.get(0).subSysArea != null
                        && activity.provinces.get(0).subSysArea.size() > 0
                        && activity.provinces.get(0).subSysArea.get(0).subSysArea != null
                        && activity.provinces.get(0).subSysArea.get(0).subSysArea.size() > 0) {
                    GetPatientDetailsRes.ProvinceObj provinceObj = activity.provinces.get(0);
                    // A new NurseAddressEvent is made on each qualifying reply, so the default
                    // follows the first entries of the latest tree.
                    activity.defaultAddress = new NurseAddressEvent();
                    activity.defaultAddress.provinceName = provinceObj.areaName;
                    activity.defaultAddress.provinceCode = provinceObj.id;

                    activity.defaultAddress.cityName = provinceObj.subSysArea.get(0).areaName;
                    activity.defaultAddress.cityCode = provinceObj.subSysArea.get(0).id;

                    activity.defaultAddress.areaName = provinceObj.subSysArea.get(0).subSysArea.get(0).areaName;
                    activity.defaultAddress.areaCode = provinceObj.subSysArea.get(0).subSysArea.get(0).id;
                }
            }
            // Service types reuse the AddressType element type of the reply.
            ArrayList<GetPatientDetailsRes.AddressType> serviceTypeList = obj.serviceTypeList;
            if (serviceTypeList != null && serviceTypeList.size() > 0) {
                activity.serviceTypes.clear();
                activity.serviceTypes.addAll(serviceTypeList);
            }
        } else if (res.code == 88888888) {
            // The popup is created and shown only when none exists yet; later replies with this
            // code show nothing, and the tips keep the first message.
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
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
