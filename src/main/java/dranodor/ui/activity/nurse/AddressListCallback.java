/*
 * Chooses one address from the address-list response and puts it into FillInBasicInfoActivity's
 * form. When the activity holds orderDetails, each address whose id equals the order's address id
 * is applied. With no orderDetails, or when none matches, the first address is used. The order
 * info is shown again after each apply.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import java.util.ArrayList;

import dranodor.net.res.nurse.AddressListRes;

import app.nurse.request.AddressListPresenter;

class AddressListCallback implements AddressListPresenter.AddressListListener {
    final FillInBasicInfoActivity activity;

    AddressListCallback(final FillInBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String s) {
    }

    @Override
    public void onSuccess(final Object o) {
        // The cast has no type check, so the presenter must deliver an AddressListRes here. A null
        // obj ends the callback with nothing applied, and so does a null or empty address list.
        final AddressListRes.AddressListObj obj = ((AddressListRes) o).obj;
        if (obj == null) {
            return;
        }
        final ArrayList<AddressListRes.AddressDetails> addressList = obj.addressList;
        if (addressList != null && addressList.size() > 0) {
            if (this.activity.orderDetails != null) {
                boolean found = false;
                // The loop does not stop on a match, so if two entries share the order's address
                // id both are applied in turn and the later one stays in the form.
                for (int i = 0; i < addressList.size(); ++i) {
                    final AddressListRes.AddressDetails addressDetails = addressList.get(i);
                    if (TextUtils.equals(addressDetails.getId(), this.activity.orderDetails.getAddressId())) {
                        this.activity.applyAddress(addressDetails);
                        this.activity.showOrderInfo(this.activity.orderInfo);
                        found = true;
                    }
                }
                if (!found) {
                    this.activity.applyAddress(addressList.get(0));
                    this.activity.showOrderInfo(this.activity.orderInfo);
                }
            }
            else {
                final AddressListRes.AddressDetails addressDetails2 = addressList.get(0);
                this.activity.applyAddress(addressDetails2);
                this.activity.showOrderInfo(this.activity.orderInfo);
            }
        }
    }
}
