/*
 * Forwards an organization service click, received as an OrderListAdapter.OrderItemListener
 * callback, to NurseOrderAdapter2's listener as onServiceClick with the same position. It does
 * nothing while that listener is null.
 */
package app.nurse.adapter2;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

class OrganizationServiceForwarder implements OrderListAdapter.OrderItemListener {
    final NurseOrderAdapter2 orderAdapter;

    OrganizationServiceForwarder(NurseOrderAdapter2 orderAdapter) {
        this.orderAdapter = orderAdapter;
    }

    @Override
    public void onOrderItemClick(int position, GetNurseOrderListRes.OrganizationServiceObj orderListObj) {
        if (this.orderAdapter.listener != null) {
            this.orderAdapter.listener.onServiceClick(position, orderListObj);
        }
    }
}
