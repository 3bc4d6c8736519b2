/*
 * On a tool click, takes the entry at that position from the tools list, casts it to
 * GetToolsRes.ToolsDetails and starts ToolDetailsActivity through IntentUtil with its consumables
 * name and id.
 */
package app.nurse.adapter2;

import java.util.ArrayList;

import app.util.IntentUtil;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.ui.activity.nurse.ToolDetailsActivity;

class ToolItemClickListener2 implements ToolAdapter.OnToolClickListener {
    final NurseOrderDetailAdapter adapter;
    final ArrayList tools;

    ToolItemClickListener2(NurseOrderDetailAdapter adapter, ArrayList tools) {
        this.adapter = adapter;
        this.tools = tools;
    }

    @Override
    public void onToolClick(int position) {
        // tools is a raw list, so an element of another type throws ClassCastException, and a
        // position past its end throws IndexOutOfBoundsException.
        GetToolsRes.ToolsDetails details = (GetToolsRes.ToolsDetails) tools.get(position);
        String id = details.getId();
        IntentUtil.startActivity(ToolDetailsActivity.class, details.getConsumablesName(), id);
    }
}
