/*
 * Loads the next page of NurseOrderActivityTeam2's orders when scrolling stops near the end of the
 * list.
 */
package dranodor.ui.activity.nurse2.team;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动监听：列表
 */
class OrderListScrollListener extends RecyclerView.OnScrollListener {
    final NurseOrderActivityTeam2 activity;

    OrderListScrollListener(NurseOrderActivityTeam2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int last = activity.layoutManager.findLastCompletelyVisibleItemPosition();
            // Fires when the last fully visible row is within two of the end; with 10 orders,
            // positions 8 and 9 qualify. A result of -1, meaning no row is fully visible, passes
            // only when orders holds at most one item.
            if (last >= activity.orders.size() - 2) {
                // loading holds the last reply's lastPage flag, so true means there is no further
                // page and the footer is switched off instead.
                if (!activity.loading) {
                    activity.adapter.setLoading(true);
                    // pageNum is raised before the request; the list callback lowers it again if
                    // that page fails.
                    activity.pageNum++;
                    activity.loadOrderList();
                } else {
                    activity.adapter.setLoading(false);
                }
            }
        }
    }
}
