/*
 * Opens ToolDetailsActivity for the tool at the tapped position, passing its consumables name and
 * id. The list is raw, so each element is cast to GetToolsRes.ToolsDetails on click. An element of
 * any other type throws ClassCastException at that point.
 */
package app.nurse.adapter2;

import java.util.ArrayList;

import app.util.IntentUtil;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.ui.activity.nurse.ToolDetailsActivity;

class ToolItemClickListener implements ToolAdapter.OnToolClickListener {
    final NurseOrderDetailAdapter owner;
    final ArrayList tools;

    ToolItemClickListener(NurseOrderDetailAdapter owner, ArrayList tools) {
        this.owner = owner;
        this.tools = tools;
    }

    @Override
    public void onToolClick(int position) {
        GetToolsRes.ToolsDetails toolsDetails = (GetToolsRes.ToolsDetails) tools.get(position);
        String id = toolsDetails.getId();
        String name = toolsDetails.getConsumablesName();
        IntentUtil.startActivity(ToolDetailsActivity.class, name, id);
    }
}
