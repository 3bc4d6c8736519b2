/*
 * Sets the adapter's selectedIndex to 2 and redraws only the row at the stored position, but only
 * when items holds at least three entries; with two, for example, a click is ignored.
 */
package app.nurse.adapter2;

import android.view.View;

import java.util.ArrayList;

class ToolsLevelTwoClickListener implements View.OnClickListener {
    final NurseOrderDetailAdapter adapter;
    final ArrayList items;
    final int position;

    ToolsLevelTwoClickListener(NurseOrderDetailAdapter adapter, ArrayList items, int position) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (items.size() > 2) {
            adapter.selectedIndex = 2;
            adapter.notifyItemChanged(position);
        }
    }
}
