/*
 * Handles taps and selection changes in the tools list of EditInfosActivity2. A tap opens
 * ToolDetailsActivity with the consumables name and id of the tool at that position in basicTools.
 * A selection change sets mToolsFee to 0.0 and then recalculates the total fee.
 */
package dranodor.ui.activity.nurse2;

import dranodor.net.res.nurse.GetToolsRes;
import dranodor.ui.activity.nurse.ToolDetailsActivity;

import app.nurse.adapter.ToolsAdapter;
import app.util.IntentUtil;

class ToolItemListener implements ToolsAdapter.ToolsListener {

    final EditInfosActivity2 activity;

    ToolItemListener(EditInfosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int position) {
        GetToolsRes.ToolsDetails details = activity.basicTools.get(position);
        IntentUtil.startActivity(ToolDetailsActivity.class, details.getConsumablesName(), details.getId());
    }

    @Override
    public void onSelectionChanged() {
        activity.mToolsFee = 0.0D;

        // 计算总价
        activity.calculateTotalFee();

    }
}
