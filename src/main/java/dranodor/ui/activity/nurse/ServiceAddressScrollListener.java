/*
 * Pages the address list. When scrolling stops near the end, it turns on the adapter's loading
 * state, increments pageNum and calls loadAddresses, unless loadingMore is already set.
 */
package dranodor.ui.activity.nurse;

import androidx.recyclerview.widget.RecyclerView;

class ServiceAddressScrollListener extends RecyclerView.OnScrollListener {
    final ServiceAddressListActivity activity;

    ServiceAddressScrollListener(ServiceAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // For example, with 10 addresses the trigger is a last fully visible position of 8 or
        // higher.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.layoutManager.findLastCompletelyVisibleItemPosition() >= activity.addresses.size() - 2) {
            if (!activity.loadingMore) {
                activity.addressAdapter.setLoading(true);
                //loading more
                activity.pageNum++;
                activity.loadAddresses();
            } else {
                activity.addressAdapter.setLoading(false);
            }
        }
    }
}
