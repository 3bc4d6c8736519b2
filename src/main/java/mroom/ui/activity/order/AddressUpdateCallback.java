/*
 * Handles the reply to an order address update. On success it shows a toast, posts the new name,
 * address and phone over EventBus as a TextEvent, and closes the activity. On any other code it
 * shows the server message instead. Every path first dismisses the loading dialog that
 * AddressUpdateClickListener opened.
 */
package mroom.ui.activity.order;

import mroom.net.res.drug_person.GetDocListRes;

import app.util.ToastUtil;

import app.dordenix.UpdateOrderAddressRequest;
import app.registration.event.TextEvent;

import org.greenrobot.eventbus.EventBus;

class AddressUpdateCallback implements UpdateOrderAddressRequest.ResultListener {
    final AddressUpdateClickListener clickListener;
    final String address;
    final String phone;
    final String name;

    AddressUpdateCallback(AddressUpdateClickListener clickListener, String name, String address, String phone) {
        this.clickListener = clickListener;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }

    @Override
    public void onResult(Object o) {
        this.clickListener.activity.dismissLoading();
        // The reply is cast straight to GetDocListRes, and a code of 0 is the only success case.
        GetDocListRes result = (GetDocListRes) o;
        if (result.code == 0) {
            ToastUtil.showToast("地址更新成功");
            TextEvent event = new TextEvent();
            // TextEvent fields carry other data here: title holds the name, url the address and
            // content the phone, so subscribers must read them with this mapping.
            event.title = this.name;
            event.url = this.address;
            event.content = this.phone;
            EventBus.getDefault().post(event);
            this.clickListener.activity.finish();
        } else {
            ToastUtil.showToast(result.msg);
        }
    }

    @Override
    public void onError(String msg) {
        this.clickListener.activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
