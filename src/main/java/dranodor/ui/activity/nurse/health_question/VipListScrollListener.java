package dranodor.ui.activity.nurse.health_question;

import androidx.recyclerview.widget.RecyclerView;

class VipListScrollListener extends RecyclerView.OnScrollListener {
    final VipCenterActivity activity;

    VipListScrollListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisiblePosition = activity.layoutManager.findLastCompletelyVisibleItemPosition();
            // Runs only once scrolling stops, and pages when the last fully visible row is within
            // two of the end and no page request is still out.
            if (lastVisiblePosition >= activity.patientList.size() - 2 && !activity.requesting) {
                // isLoadingMore holds the server's lastPage flag, so true means no more pages.
                if (!activity.isLoadingMore) {
                    activity.adapter.setLoading(true);
                    activity.pageNum++;
                    activity.loadPatients();
                } else {
                    activity.adapter.setLoading(false);
                }
            }
        }
    }
}
