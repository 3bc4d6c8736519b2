/*
 * Opens ToolDetailsActivity for a tapped entry of EditInfosActivity3's basicTools, passing its
 * consumables name and id; selection changes are ignored.
 */
package dranodor.ui.activity.nurse2.team;

import dranodor.net.res.nurse.GetToolsRes;
import dranodor.ui.activity.nurse.ToolDetailsActivity;

import app.nurse.adapter.ToolsAdapter;
import app.util.IntentUtil;

/**
 * 回调：可用耗材点击
 */
class ConsumableItemClickCallback implements ToolsAdapter.ToolsListener {
    final EditInfosActivity3 activity;

    ConsumableItemClickCallback(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int position) {
        // The position indexes basicTools directly, so the adapter must be backed by this same
        // list.
        GetToolsRes.ToolsDetails details = activity.basicTools.get(position);
        IntentUtil.startActivity(ToolDetailsActivity.class, details.getConsumablesName(), details.getId());
    }

    @Override
    public void onSelectionChanged() {
    }
}
