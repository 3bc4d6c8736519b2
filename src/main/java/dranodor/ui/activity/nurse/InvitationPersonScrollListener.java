/*
 * Pages the invitation list: once the list comes to rest with its last fully visible row within
 * two of the end of the activity's invitationPersons, it increments the activity's page and calls
 * loadPersons, unless the activity's loading flag is already set.
 */
package dranodor.ui.activity.nurse;

import androidx.recyclerview.widget.RecyclerView;

class InvitationPersonScrollListener extends RecyclerView.OnScrollListener {
    final InvitationPersonDesActivity activity;

    InvitationPersonScrollListener(InvitationPersonDesActivity invitationPersonDesActivity) {
        this.activity = invitationPersonDesActivity;
    }

    // 当RecyclerView停止滚动的时候进行处理
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        //  停止滚动且已滚动到列表末尾附近时加载下一页
        if (state == RecyclerView.SCROLL_STATE_IDLE &&
                activity.layoutManager.findLastCompletelyVisibleItemPosition() >= activity.invitationPersons.size() - 2) {

            // Example: with 20 rows loaded, the check passes once row index 18 is fully visible
            // (18 >= 20 - 2).
            if (!activity.loading) {
                if (activity.adapter != null) {
                    activity.adapter.setLoading(true);
                }
                activity.page = activity.page + 1;


                activity.loadPersons();
            } else {
                if (activity.adapter != null) {
                    activity.adapter.setLoading(false);
                }
            }
        }
    }
}
