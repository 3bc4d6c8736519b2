/*
 * Opens ToolDetailsActivity for a tapped consumable, passing the name and id read from
 * activity.choosableTools at the adapter's index. Selection changes are accepted and need no
 * action here.
 */
package dranodor.ui.activity.nurse2;

import app.nurse.adapter.ToolsAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.ui.activity.nurse.ToolDetailsActivity;

class ToolItemClickListener implements ToolsAdapter.ToolsListener {

    final EditInfosActivity2 activity;

    ToolItemClickListener(EditInfosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int clockIndex) {
        // 点击打开耗材详情展示
        GetToolsRes.ToolsDetails toolsDetails = activity.choosableTools.get(clockIndex);
        IntentUtil.startActivity(ToolDetailsActivity.class, toolsDetails.getConsumablesName(), toolsDetails.getId());
    }

    @Override
    public void onSelectionChanged() {
    }
}
