/*
 * Dialog button handler that deletes one order. It reuses the activity's DeleteOrderRequester or
 * creates it on first use, and fills the request with the logged-in patient id and this listener's
 * order id. It then attaches a DeleteOrderCallback2, sends the request and shows the loading
 * dialog, which that callback dismisses.
 */
package dranodor.ui.activity.nurse;

import android.content.DialogInterface;

import app.nurse.request.DeleteOrderRequester;
import dranodor.net.req.nurse.DeleteOrderReq;

class DeleteOrderClickListener implements DialogInterface.OnClickListener {
    final NurseOrderActivity activity;
    final String orderId;

    DeleteOrderClickListener(NurseOrderActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The requester is stored on the activity, so later deletes reuse it.
        if (this.activity.orderAdapterRequest == null) {
            this.activity.orderAdapterRequest = new DeleteOrderRequester(this.activity);
        }

        DeleteOrderReq req = this.activity.orderAdapterRequest.getRequest();
        req.setLoginUserId(this.activity.appInstance.getPat().id);
        req.setOrderId(this.orderId);
        this.activity.orderAdapterRequest.setListener(new DeleteOrderCallback2(this));
        this.activity.orderAdapterRequest.execute();
        this.activity.showLoadingDialog();
    }
}
