/*
 * Dialog button handler that sends the delete request for the order shown in OrderDetailsActivity
 * and shows a loading dialog while it runs.
 */
package dranodor.ui.activity.nurse;

import android.content.DialogInterface;

import app.nurse.request.DeleteOrderRequester;
import dranodor.net.req.nurse.DeleteOrderReq;

class DeleteOrderClickListener2 implements DialogInterface.OnClickListener
{
    final OrderDetailsActivity activity;
    
    DeleteOrderClickListener2(final OrderDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // The requester is created on first use and kept on the activity, so later clicks reuse
        // the same instance and its request object.
        if (this.activity.requestHelper == null) {
            this.activity.requestHelper = new DeleteOrderRequester(this.activity);
        }
        // The request carries the logged-in user's id and the order id, so details must already be
        // loaded. The reply goes to DeleteOrderCallback3.
        final DeleteOrderReq request = this.activity.requestHelper.getRequest();
        request.setLoginUserId(this.activity.appInstance.getPat().id);
        request.setOrderId(this.activity.details.getId());
        this.activity.requestHelper.setListener(new DeleteOrderCallback3(this));
        this.activity.requestHelper.execute();
        this.activity.showLoadingDialog();
    }
}
