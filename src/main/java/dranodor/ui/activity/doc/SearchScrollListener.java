/*
 * Requests the next search page when scrolling comes to rest with the last fully visible row
 * within two of the end of MDocSearchActivity.results. If the task reports no more pages, it hides
 * the footer instead.
 */
package dranodor.ui.activity.doc;

import androidx.recyclerview.widget.RecyclerView;

class SearchScrollListener extends RecyclerView.OnScrollListener {

    final MDocSearchActivity searchActivity;

    SearchScrollListener(MDocSearchActivity activity) {
        searchActivity=activity;
    }

    // Loads the next page once scrolling stops near the end of the list
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItemPosition = searchActivity.layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = searchActivity.results.size();
            // Example: with 10 results, a last visible position of 8 or 9 meets 8 >= 8, while
            // positions up to 7 do nothing.
            if (lastVisibleItemPosition >= totalItemCount - 2) {
                if (searchActivity.searchPresenter.hasMore()) {
                    searchActivity.pageNum++;
                    searchActivity.searchPresenter.setPage(searchActivity.pageNum);
                    searchActivity.doRequest();
                } else
                    searchActivity.resultAdapter.setHasFooter(false);
            }
        }
    }
}
