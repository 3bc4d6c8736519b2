/*
 * Opens ToolDetailsActivity for a tapped tool in FillInBasicInfoActivity. It looks up the tool in
 * basicToolsDetailList by position and passes its consumable name and id; selection changes are
 * ignored.
 */
package dranodor.ui.activity.nurse;

import app.nurse.adapter.ToolsAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.GetToolsRes;

class FillInToolClickListener implements ToolsAdapter.ToolsListener {
    final FillInBasicInfoActivity activity;

    FillInToolClickListener(FillInBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public void onItemClicked(int position) {
        // The position must index basicToolsDetailList.
        GetToolsRes.ToolsDetails details = this.activity.basicToolsDetailList.get(position);
        IntentUtil.startActivity(ToolDetailsActivity.class, details.getConsumablesName(), details.getId());
    }
}
