/*
 * Handles the confirm button of a delete-order dialog: it fills a delete request for one order,
 * picks the delete service by user type and starts it, with DeleteOrderCallback2 receiving the
 * reply while a loading dialog shows.
 */
package dranodor.ui.activity.nurse2;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.nurse.request.DeleteOrderRequester;
import dranodor.net.req.nurse.DeleteOrderReq;

class DeleteOrderClickListener2 implements DialogInterface.OnClickListener {
    final NurseOrderDetailsActivity2 activity;
    final String orderId, userType;

    DeleteOrderClickListener2(NurseOrderDetailsActivity2 activity, String orderId,
                              String userType) {
        this.activity = activity;
        this.orderId = orderId;
        this.userType = userType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The requester is created once and kept on the activity, so later deletes reuse it and
        // its request object.
        if (activity.orderHolder == null) {
            activity.orderHolder = new DeleteOrderRequester(activity);
        }
        DeleteOrderReq req = activity.orderHolder.getRequest();
        req.setLoginUserId(activity.appInstance.getPat().id);
        req.setOrderId(orderId);
        req.mainOrderId =orderId;
        // Only the exact user type "PERSON" uses applyDeleteService; any other value, null
        // included, uses applyNextDeleteService.
        if (TextUtils.equals("PERSON", userType)) {
            activity.orderHolder.applyDeleteService();
        } else {
            activity.orderHolder.applyNextDeleteService();
        }
        activity.orderHolder.setListener(new DeleteOrderCallback2(this));
        activity.orderHolder.execute();
        activity.showLoadingDialog();

    }

}
