/*
 * Drives paging for the patient message list. When scrolling stops, it checks how close the last
 * fully visible row is to the end of page.details, then either asks the activity for the next page
 * or turns the adapter's loading state off.
 */
package app.nurse.patmessage;

import androidx.recyclerview.widget.RecyclerView;

class PatMessageScrollListener extends RecyclerView.OnScrollListener {

    final PatMessageView page;

    PatMessageScrollListener(PatMessageView page) {
        this.page = page;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 获取当前最后一个可见的ItemPosition
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItemPosition = page.layoutManager.findLastCompletelyVisibleItemPosition();
            // Fires within the last two rows: with 20 details, position 18 or 19 qualifies. A
            // position of -1 (no row fully visible) qualifies only when details has zero or one
            // item.
            if (lastVisibleItemPosition >= page.details.size() - 2) {
                if (!page.isLastPage) {
                    // 加载更多记录
                    page.adapter.setLoading(true);
                    page.activity.loadNextPage();
                } else {
                    page.adapter.setLoading(false);
                }
            }
        }
    }
}
