/*
 * Loads the next page of the order list when scrolling stops at the end. It acts only in the idle
 * state, and only when the last fully visible position reaches the last order while no list
 * request is out. It then either raises pageNum and calls loadOrders, or, on the last page, tells
 * the adapter to stop showing loading.
 */
package dranodor.ui.activity.nurse2;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;

class OrderScrollListener extends RecyclerView.OnScrollListener {

    final NurseOrderActivityDemind2 activity;

    OrderScrollListener(NurseOrderActivityDemind2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        Logger.log("sssssssssss");

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            Logger.log("222222222");

            // With 10 orders, a last fully visible index of 9 meets 9 >= 10 - 1, so page 2 is
            // requested. With no orders and nothing visible, the result is -1, which meets -1 >=
            // -1.
            int lastComletelyVisibleItemPosition = activity.layoutManager.findLastCompletelyVisibleItemPosition();

            Logger.log("222222222");

            // 判断是否滑动到了最后一个item. No page is asked for while a list request is still out.
            if (lastComletelyVisibleItemPosition >= activity.orders.size() - 1 && !activity.requesting) {

                // 加载更多
                if (!activity.lastPage) {
                    activity.adapter.setLoading(true);
                    activity.pageNum++;
                    activity.loadOrders();

                } else {
                    activity.adapter.setLoading(false);
                }
            }
        }
    }
}
