/*
 * Handles the optional-consumables list of EditInfosActivity3. Tapping an item opens
 * ToolDetailsActivity for that entry of choosableTools, and any selection change zeroes toolsFee
 * and recalculates the total fee.
 */
package dranodor.ui.activity.nurse2.team;

import dranodor.net.res.nurse.GetToolsRes;
import dranodor.ui.activity.nurse.ToolDetailsActivity;

import app.nurse.adapter.ToolsAdapter;
import app.util.IntentUtil;

/**
 * 回调：可选耗材点击此项
 */
class ToolItemCallback implements ToolsAdapter.ToolsListener {
    final EditInfosActivity3 activity;

    ToolItemCallback(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int position) {
        GetToolsRes.ToolsDetails details = activity.choosableTools.get(position);
        IntentUtil.startActivity(ToolDetailsActivity.class, details.getConsumablesName(), details.getId());
    }

    @Override
    public void onSelectionChanged() {
        // toolsFee is reset before calculateTotalFee runs, so that method sees 0.0 as the tools
        // fee.
        activity.toolsFee = 0.0;
        activity.calculateTotalFee();
    }
}
