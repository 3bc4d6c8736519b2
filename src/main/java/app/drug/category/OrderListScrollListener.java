/*
 * Asks for the next page of orders when scrolling stops near the end. It fires when the last fully
 * visible position is at least orders.size() - 2 (with 10 orders, position 8 or 9) and the
 * activity is not already loading. It then marks the adapter as loading, increments the activity's
 * pageNum and calls loadOrderList, and it needs setOrders to have set the activity first.
 */
package app.drug.category;

import androidx.recyclerview.widget.RecyclerView;

class OrderListScrollListener extends RecyclerView.OnScrollListener {
    final OrderListFragment owner;

    OrderListScrollListener(OrderListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int last = owner.layoutManager.findLastCompletelyVisibleItemPosition();
            if (last >= owner.orders.size() - 2 && !owner.activity.loading) {
                owner.adapter.setLoading(true);
                owner.activity.pageNum++;
                owner.activity.loadOrderList();
            }
        }
    }
}
