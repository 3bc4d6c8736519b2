/*
 * Like OrderDetailsLoadListener, except that a successful response never dismisses the loading
 * dialog; only onError does. A code of 0 replaces orderDetails and binds the screen again.
 */
package dranodor.ui.activity.nurse;

import dranodor.net.res.nurse.GetOrderDetailsRes;

import app.nurse.request.OrderDetailsPresenter;

class OrderDetailsReloadListener implements OrderDetailsPresenter.OrderDetailsListener {
    final OrderDetailsActivity2 activity;

    OrderDetailsReloadListener(final OrderDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
    }

    @Override
    public void onSuccess(final Object o) {
        final GetOrderDetailsRes getOrderDetailsRes = (GetOrderDetailsRes) o;
        if (getOrderDetailsRes.getCode() == 0) {
            this.activity.orderDetails = getOrderDetailsRes.getObj();
            this.activity.bindDetails(this.activity.orderDetails);
        }
    }
}
