package dranodor.ui.activity.new_crown;

import dranodor.net.res.nurse.NurseChooseableRes;

import app.nurse.request.AddressSelectRequester;
import app.util.ToastUtil;

/**
 * Stores the province list on the activity only when the code is 0. Other codes and errors leave
 * the list unchanged; an error shows its message.
 */
class NurseChooseableCallback implements AddressSelectRequester.AddressSelectListener {

    final AddServiceAddressActivity222 activity;

    NurseChooseableCallback(AddServiceAddressActivity222 addServiceAddressActivity222) {
        this.activity= addServiceAddressActivity222;
    }

    @Override
    public void onResponse(Object res) {

        NurseChooseableRes chooseableRes = (NurseChooseableRes) res;

        if (chooseableRes.getCode() == 0) {
            activity.provinceList = chooseableRes.getObj();
        }

    }

    @Override
    public void onError(String s) {
        ToastUtil.showToast(s);
    }
}
