package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.AddressListPresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.AddressListRes;

/**
 * Adds one page of addresses to the list on the address screen.
 */
class AddressListCallback2 implements AddressListPresenter.AddressListListener {
    final ServiceAddressListActivity activity;

    AddressListCallback2(ServiceAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        AddressListRes res = (AddressListRes) obj;
        AddressListRes.AddressListObj listObj = res.obj;
        if (listObj != null) {
            // loadingMore takes the response's lastPage flag as-is.
            this.activity.loadingMore = listObj.lastPage;
            ArrayList<AddressListRes.AddressDetails> addressList = listObj.addressList;
            // Page 1 replaces the list, an empty one included, and later pages append.
            if (this.activity.pageNum == 1) {
                this.activity.addresses.clear();
            }
            if (addressList != null && addressList.size() > 0) {
                this.activity.addresses.addAll(addressList);
            }

            // The adapter is notified whenever obj is present, even when no items were added.
            this.activity.addressAdapter.notifyDataSetChanged();
        } else {
            // A null obj toasts the server message; a refused next page is asked for again on the
            // next scroll to the end.
            if (this.activity.pageNum > 1) {
                this.activity.pageNum--;
            }
            ToastUtil.showToast("" + res.getMsg());
        }

    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
        // A failed next page is asked for again on the next scroll to the end.
        if (this.activity.pageNum > 1) {
            this.activity.pageNum--;
        }
    }
}
