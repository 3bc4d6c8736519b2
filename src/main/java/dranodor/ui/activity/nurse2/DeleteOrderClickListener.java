/*
 * Deletes an order when a dialog button is pressed. It reuses the activity's shared
 * DeleteOrderRequester, or creates one on first use, and fills its request with the logged-in user
 * id and the order id. It picks a delete service by business type, then attaches a
 * DeleteOrderCallback, runs the request and shows a loading dialog.
 */
package dranodor.ui.activity.nurse2;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.nurse.request.DeleteOrderRequester;
import dranodor.net.req.nurse.DeleteOrderReq;

class DeleteOrderClickListener implements DialogInterface.OnClickListener {
    final NurseOrderActivityDemind2 demindActivity;
    final String orderId;
    final String businessType;

    DeleteOrderClickListener(NurseOrderActivityDemind2 activity, String orderId, String businessType) {
        this.demindActivity = activity;
        this.orderId = orderId;
        this.businessType = businessType;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The requester is cached on the activity, so repeated confirmations reuse one presenter
        // and its request object instead of building new ones.
        DeleteOrderRequester deleteOrderRequester = this.demindActivity.orderPresenter;
        if (deleteOrderRequester == null) {
            deleteOrderRequester = new DeleteOrderRequester(this.demindActivity);
            this.demindActivity.orderPresenter = deleteOrderRequester;
        }

        DeleteOrderReq deleteOrderReq = this.demindActivity.orderPresenter.getRequest();
        deleteOrderReq.setLoginUserId(this.demindActivity.appInstance.getPat().id);
        deleteOrderReq.setOrderId(this.orderId);
        // The same id is written as both the order id and the main order id.
        deleteOrderReq.mainOrderId = this.orderId;

        // Only "PERSON" selects applyDeleteService; any other business type, null included, goes
        // to applyNextDeleteService.
        if (TextUtils.equals("PERSON", this.businessType)) {
            this.demindActivity.orderPresenter.applyDeleteService();
        } else {
            this.demindActivity.orderPresenter.applyNextDeleteService();
        }

        // The callback is attached before execute so the result of this run reaches it.
        this.demindActivity.orderPresenter.setListener(new DeleteOrderCallback(this));
        this.demindActivity.orderPresenter.execute();
        this.demindActivity.showLoadingDialog();
    }
}
