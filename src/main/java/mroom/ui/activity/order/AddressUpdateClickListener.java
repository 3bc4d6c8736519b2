/*
 * Click handler for the address update screen. It trims the three input fields and rejects the
 * first empty one with a toast. It then fills an UpdateOrderAddressRequest for the shown order and
 * runs it, with AddressUpdateCallback taking the reply.
 */
package mroom.ui.activity.order;

import android.text.TextUtils;
import android.view.View;

import mroom.net.req.drug_person.UpdateOrderAddressReq;

import app.util.ToastUtil;

import app.dordenix.UpdateOrderAddressRequest;

class AddressUpdateClickListener implements View.OnClickListener {
    final MRoomOrderAddressUpdateActivity activity;

    AddressUpdateClickListener(MRoomOrderAddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = this.activity.nameEdit.getText().toString().trim();
        String phone = this.activity.phoneEdit.getText().toString().trim();
        String address = this.activity.addressEdit.getText().toString().trim();
        // Fields are checked in the order name, phone, address, so only the first missing one is
        // reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("请填写地址");
        } else {
            UpdateOrderAddressRequest request = new UpdateOrderAddressRequest(this.activity);
            UpdateOrderAddressReq req = request.getRequest();
            req.shippingAddress = address;
            req.shippingMobile = phone;
            req.shippingName = name;
            req.orderid = this.activity.shippingOrder.ddid;
            req.orgid = "1200000000";
            // The callback gets the same trimmed values that were sent, so the event it posts
            // matches the server update.
            request.setListener(new AddressUpdateCallback(this, name, address, phone));
            request.execute();
            // The dialog opened here is dismissed by AddressUpdateCallback on both the result path
            // and the error path.
            this.activity.showLoadingDialog();
        }
    }
}
