/*
 * Watches the order list's scrolling and, once it settles with the last fully visible row among
 * the final two orders, either shows the adapter's loading state and asks the activity for orders,
 * or clears that state.
 */
package app.order;

import androidx.recyclerview.widget.RecyclerView;

// Loads the next page once scrolling stops near the end of the list
class OrderScrollListener extends RecyclerView.OnScrollListener {
    final SupportOrderListView owner;

    OrderScrollListener(SupportOrderListView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // With 10 orders, rows from position 8 onward qualify; with none, the library's -1 for no
        // visible row still meets the -2 threshold. A request is made only while owner.hasMore is
        // false.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && owner.layoutManager.findLastCompletelyVisibleItemPosition() >= owner.orders.size() - 2) {
            if (!owner.hasMore) {
                owner.adapter.setLoading(true);
                owner.activity.requestOrderList();
            } else {
                owner.adapter.setLoading(false);
            }
        }
    }
}
