/*
 * Puts selectedIndex back to 0 and refreshes every row, unlike the level listeners, which refresh
 * a single row.
 */
package app.nurse.adapter2;

import android.view.View;

class ToolsResetClickListener implements View.OnClickListener {
    final NurseOrderDetailAdapter adapter;

    ToolsResetClickListener(NurseOrderDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedIndex = 0;
        adapter.notifyDataSetChanged();
    }
}
