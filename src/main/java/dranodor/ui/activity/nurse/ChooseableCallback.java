/*
 * Stores the selectable province data from the address-select request in
 * AddServiceAddressActivity.provinces when the response code is 0. Other codes and errors keep the
 * previous value and show the user nothing.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.AddressSelectRequester;
import dranodor.net.res.nurse.NurseChooseableRes;

class ChooseableCallback implements AddressSelectRequester.AddressSelectListener {
    final AddServiceAddressActivity activity;

    ChooseableCallback(AddServiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        NurseChooseableRes nurseFunBackRes = (NurseChooseableRes) obj;
        if (nurseFunBackRes.getCode() == 0) {
            activity.provinces = nurseFunBackRes.getObj();
        }
    }

    @Override
    public void onError(String msg) {

    }
}
