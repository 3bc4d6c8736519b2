/*
 * Sets the adapter's selectedIndex to 1 and redraws only the row at the stored position, but only
 * when items holds at least two entries; with one or none, a click changes nothing.
 */
package app.nurse.adapter2;

import android.view.View;

import java.util.ArrayList;

class ToolsLevelOneClickListener implements View.OnClickListener {
    final NurseOrderDetailAdapter adapter;
    final ArrayList items;
    final int position;

    ToolsLevelOneClickListener(NurseOrderDetailAdapter adapter, ArrayList items, int position) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (items.size() > 1) {
            adapter.selectedIndex = 1;
            adapter.notifyItemChanged(position);
        }
    }
}
