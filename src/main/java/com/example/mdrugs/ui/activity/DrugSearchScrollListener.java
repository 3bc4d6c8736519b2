/*
 * Pages in more search results when scrolling stops near the end of the list in list mode. It
 * shows the adapter's loading footer, increments pageNum and calls loadDrugs.
 */
package com.example.mdrugs.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

class DrugSearchScrollListener extends RecyclerView.OnScrollListener {
    final DrugSearchListActivity activity;

    DrugSearchScrollListener(DrugSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. With 20 items, a last fully visible position
        // of 18 or 19 triggers a load, while grid mode never does.
        if (newState == 0 && this.activity.layoutManager.findLastCompletelyVisibleItemPosition() >= this.activity.drugItems.size() - 2 && !this.activity.gridMode) {
            this.activity.drugAdapter.setLoading(true);
            this.activity.pageNum = this.activity.pageNum + 1;
            this.activity.loadDrugs();
        }
    }
}
