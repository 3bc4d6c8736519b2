package app.nurse.adapter2;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

// Passes a click on a detail row on to the listener of the enclosing order.
class OrderDetailRelay implements OrderDetailAdapter.OrderDetailListener {
    final OrderListAdapter adapter;
    final int position;

    OrderDetailRelay(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDetailItemClick(int position1, GetNurseOrderListRes.OrganizationServiceObj2 detail) {
        if (adapter.listener != null) {
            // The detail row's own position and item are dropped, so a tap on any detail row
            // reports the whole enclosing order at its bound position.
            adapter.listener.onOrderItemClick(position, adapter.orders.get(position));
        }
    }
}
