/*
 * Receives the order-details response for OrderDetailsActivity2. The loading dialog is dismissed
 * first on both outcomes. Only a response code of 0 stores the details on the activity and binds
 * them, so any other code leaves the earlier details in place.
 */
package dranodor.ui.activity.nurse;

import dranodor.net.res.nurse.GetOrderDetailsRes;

import app.nurse.request.OrderDetailsPresenter;

class OrderDetailsLoadListener implements OrderDetailsPresenter.OrderDetailsListener {
    final OrderDetailsActivity2 activity;

    OrderDetailsLoadListener(final OrderDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
    }

    @Override
    public void onSuccess(final Object o) {
        this.activity.dismissLoading();
        final GetOrderDetailsRes getOrderDetailsRes = (GetOrderDetailsRes) o;
        if (getOrderDetailsRes.getCode() == 0) {
            this.activity.orderDetails = getOrderDetailsRes.getObj();
            this.activity.bindDetails(this.activity.orderDetails);
        }
    }
}
