/*
 * Asks for the next page of institutions when the list stops scrolling near its end, unless the
 * last page has already been loaded.
 */
package com.lorleren.vaccine.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final SearchInstitutionActivity activity;

    LoadMoreScrollListener(SearchInstitutionActivity searchInstitutionActivity) {
        this.activity = searchInstitutionActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. The check passes when the last fully visible
        // position is within the final two rows; with 20 institutions, positions 18 and 19
        // qualify.
        if (i == 0 && activity.layoutManager.findLastCompletelyVisibleItemPosition() >= activity.institutions.size() - 2) {
            if (!activity.lastPage) {
                activity.institutionAdapter.setLoading(true);
                activity.page++;
                activity.loadInstitutions();
            } else {
                activity.institutionAdapter.setLoading(false);
            }
        }
    }
}
