/*
 * Stores the fetched order details on OrderDetailsActivity and binds them to its views.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.OrderDetailsPresenter;
import dranodor.net.res.nurse.GetOrderDetailsRes;

class OrderDetailsCallback implements OrderDetailsPresenter.OrderDetailsListener
{
    final OrderDetailsActivity activity;
    
    OrderDetailsCallback(final OrderDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.activity.dismissLoading();
        final GetOrderDetailsRes getOrderDetailsRes = (GetOrderDetailsRes)o;
        // Only code 0 updates details. Other codes and errors just hide the loading dialog, keep
        // the earlier details and show no message.
        if (getOrderDetailsRes.getCode() == 0) {
            this.activity.details = getOrderDetailsRes.getObj();
            this.activity.bindDetails(this.activity.details);
        }
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
    }
}
