/*
 * Opens the doctor card screen, looked up by the name "MDocCardActivity" through the app instance.
 * It passes the id of the doctor at parentPosition in the details adapter whenever that adapter
 * reports onItemMoved.
 */
package lorletor.ui.activity.organization;

import app.util.IntentUtil;

import app.ui.adapter.SimpleListAdapter;

import lorletor.net.res.organiztion.UserDocVO;

class DocItemClickListener implements SimpleListAdapter.OnChildClickListener {
    final MServiceOrganizationDetailsActivity activity;

    DocItemClickListener(MServiceOrganizationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemMoved(int parentPosition, int childPosition) {
        Class cls = activity.appInstance.getActivityClass("MDocCardActivity");
        IntentUtil.startActivity(cls, ((UserDocVO) activity.docAdapter.getItems().get(parentPosition)).getId());
    }
}
