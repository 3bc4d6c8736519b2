/*
 * Reacts to the tools list of FillInBasicInfoActivity. An item click opens ToolDetailsActivity
 * with that tool's consumable name and id, using the position as an index into toolsDetailList.
 * Any selection change resets toolsPrice2 to 0.0 and has the activity recompute its price.
 */
package dranodor.ui.activity.nurse;

import dranodor.net.res.nurse.GetToolsRes;

import app.nurse.adapter.ToolsAdapter;
import app.util.IntentUtil;

class FillInBasicInfoCallback implements ToolsAdapter.ToolsListener {
    final FillInBasicInfoActivity activity;

    FillInBasicInfoCallback(FillInBasicInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClicked(int position) {
        Class<ToolDetailsActivity> toolDetailsActivityClass = ToolDetailsActivity.class;
        GetToolsRes.ToolsDetails toolsDetails = activity.toolsDetailList.get(position);
        String name = toolsDetails.getConsumablesName();
        String uuid = toolsDetails.getId();
        IntentUtil.startActivity(toolDetailsActivityClass, name, uuid);
    }

    @Override
    public void onSelectionChanged() {
        activity.toolsPrice2 = 0.0;
        activity.updatePrice();
    }
}
