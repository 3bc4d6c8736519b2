/*
 * Click handler that sets the detail adapter's selectedIndex to 3 and redraws only the captured
 * position, but only when the given list has more than three entries; shorter lists are ignored.
 */
package app.nurse.adapter2;

import android.view.View;

import java.util.ArrayList;

class ShowMoreClick implements View.OnClickListener {
    final NurseOrderDetailAdapter adapter;
    final ArrayList list;
    final int position;

    ShowMoreClick(NurseOrderDetailAdapter adapter, ArrayList list, int position) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (list.size() > 3) {
            adapter.selectedIndex = 3;
            adapter.notifyItemChanged(position);
        }
    }
}
