/*
 * Reacts to row actions in ServiceAddressListActivity's address list. Tapping a row copies that
 * address into the activity's demand object, saves the demand as JSON under CHOOSED_ADDRESS in
 * PrefsStore, and then continues one of three ways. Delete asks for confirmation through
 * DeleteAddressClickListener. Edit opens AddServiceAddressActivity with the selected address.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import app.nurse.adapter.AddressAdapter;
import app.util.IntentUtil;
import app.util.PrefsStore;
import dranodor.net.res.nurse.AddressListRes;
import org.greenrobot.eventbus.EventBus;

class ServiceAddressItemListener implements AddressAdapter.AddressActionListener {
    final ServiceAddressListActivity activity;

    ServiceAddressItemListener(ServiceAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        AddressListRes.AddressDetails homemaddressdetails = activity.addresses.get(position);
        activity.demand.setAddressId(homemaddressdetails.getId());
        String provinceName = homemaddressdetails.getProvinceName();
        String cityName = homemaddressdetails.getCityName();
        String countryName = homemaddressdetails.getCountryName();
        String street = homemaddressdetails.getStreet();
        String detail = homemaddressdetails.getDetailAddress();
        activity.demand.setMessage(homemaddressdetails.getMessage());
        activity.demand.setAddressMoney(homemaddressdetails.getMoney());
        // The parts are joined with single spaces except street and detail, which run together.
        // For example, parts A, B, C, D and E give "A B C DE". A null part appears as the text
        // "null".
        activity.demand.setAddress(provinceName + " " + cityName + " " + countryName + " " + street + detail);
        String demand = new Gson().toJson(activity.demand);
        // The demand is saved before the branch below, so it is stored whichever path follows.
        PrefsStore.putPref("CHOOSED_ADDRESS", demand);
        // An area code takes priority and shows the picker. Otherwise an org id submits the
        // requirement with that org. With neither, the demand is posted on the EventBus and the
        // list closes.
        if (!TextUtils.isEmpty(activity.demand.areaCode)) {
            activity.showPicker();
        } else if (!TextUtils.isEmpty(activity.demand.orgId)) {
            activity.submitRequirementWithOrg();
        } else {
            EventBus.getDefault().post(activity.demand);
            activity.finish();
        }
    }

    @Override
    public void onDelete(int position) {
        AlertDialog.Builder builder_se = new AlertDialog.Builder(activity);
        builder_se.setMessage("确定删除此地址吗？");
        // The position is captured now, so Yes acts on the row that was tapped. No just dismisses
        // the dialog.
        builder_se.setPositiveButton("是", new DeleteAddressClickListener(this, position));
        builder_se.setNegativeButton("否", null);
        builder_se.show();
    }

    @Override
    public void onEdit(int position) {
        IntentUtil.startActivityWithBundle(AddServiceAddressActivity.class, activity.addresses.get(position));
    }
}
