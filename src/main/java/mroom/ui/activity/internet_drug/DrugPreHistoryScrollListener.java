/*
 * Pages the history list automatically: when scrolling stops near the end of activity.historyList,
 * it advances activity.pageNo, passes the new page to the presenter and reloads through
 * activity.onRetry, using the activity's loading flag so only one page request runs at a time.
 */
package mroom.ui.activity.internet_drug;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表自动分页加载：滚到距底 2 条时触发下一页请求。
 */
class DrugPreHistoryScrollListener extends RecyclerView.OnScrollListener {
    final DrugPreHistoryActivityNew3 activity;

    DrugPreHistoryScrollListener(DrugPreHistoryActivityNew3 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        // This is -1 when no row is fully visible, and with an empty list -1 >= -2 still triggers
        // a load.
        int lastVisible = activity.layoutManager.findLastCompletelyVisibleItemPosition();
        // With 20 rows, a fully visible last position of 18 or 19 triggers the next page.
        if (lastVisible >= activity.historyList.size() - 2) {
            // Nothing here clears activity.loading, so the next page is only requested after the
            // activity resets it.
            if (!activity.loading) {
                activity.loading = true;
                activity.historyAdapter.setLoading(true);
                activity.pageNo++;
                activity.historyPresenter.setPatientQuery(
                        activity.patientId, activity.pageNo);
                activity.onRetry();
            } else {
                activity.historyAdapter.setLoading(false);
            }
        }
    }
}
