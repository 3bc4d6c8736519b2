/*
 * Opens NurseOrderDetailsActivity2_2 for a tapped service row. It passes the row's main order id
 * as a string, its business type and order id, and the main order status the details handler
 * stored on the activity.
 */
package dranodor.ui.activity.nurse2;

import app.nurse.adapter2.OrderListAdapter2;
import app.util.IntentUtil;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

class OrderItemClickHandler implements OrderListAdapter2.OnOrderClickListener {
    final NurseOrderDetailsActivity2 activity;

    OrderItemClickHandler(NurseOrderDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderClick(int i, GetNurseOrderListRes.OrganizationServiceObj organizationServiceObj) {
        // activity.mainOrderInfo.status is read from the activity, so the details reply must have
        // loaded before rows can be tapped; the position argument is not used.
        IntentUtil.startActivity(
                NurseOrderDetailsActivity2_2.class,
                "" + organizationServiceObj.mainOrderId,
                organizationServiceObj.businessType,
                organizationServiceObj.orderId,
                activity.mainOrderInfo.status
        );
    }
}
