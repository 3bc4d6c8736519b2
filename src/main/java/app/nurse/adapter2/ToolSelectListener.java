/*
 * On a tool click, looks up the ToolsDetails at that index in the stored list and starts
 * ToolDetailsActivity with its consumables name and id.
 */
package app.nurse.adapter2;

import java.util.ArrayList;

import app.util.IntentUtil;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.ui.activity.nurse.ToolDetailsActivity;

class ToolSelectListener implements ToolAdapter.OnToolClickListener {
    final ArrayList list;
    final NurseOrderDetailAdapter parent;

    ToolSelectListener(NurseOrderDetailAdapter nurseOrderDetailAdapter, ArrayList arrayList) {
        this.parent = nurseOrderDetailAdapter;
        this.list = arrayList;
    }

    @Override
    public void onToolClick(int position) {
        // The raw list is cast element by element, so the list must hold only ToolsDetails and
        // cover the index.
        GetToolsRes.ToolsDetails tools = (GetToolsRes.ToolsDetails) list.get(position);
        String id = tools.getId();
        IntentUtil.startActivity(ToolDetailsActivity.class,
                tools.getConsumablesName(),
                id);
    }
}
