/*
 * Handles a click on the delete-order dialog. It creates the activity's pendingPresenter lazily,
 * fills the request with the logged-in patient's id and the order id, and attaches a
 * DeleteOrderCallback. It then sends the request and shows the loading dialog.
 */
package dranodor.ui.activity.nurse;

import android.content.DialogInterface;

import dranodor.net.req.nurse.DeleteOrderReq;

import app.nurse.request.DeleteOrderRequester;

class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailsActivity2 activity;

    DeleteOrderConfirmListener(final OrderDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // The presenter is kept on the activity and reused by later clicks; only the request
        // fields and listener are set again.
        if (this.activity.pendingPresenter == null) {
            this.activity.pendingPresenter = new DeleteOrderRequester(this.activity);
        }
        final DeleteOrderReq deleteOrderReq = this.activity.pendingPresenter.getRequest();
        deleteOrderReq.setLoginUserId(this.activity.appInstance.getPat().id);
        deleteOrderReq.setOrderId(this.activity.orderDetails.getId());
        this.activity.pendingPresenter.setListener(new DeleteOrderCallback(this));
        this.activity.pendingPresenter.execute();
        this.activity.showLoadingDialog();
    }
}
