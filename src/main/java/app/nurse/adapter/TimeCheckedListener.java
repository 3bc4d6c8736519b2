/*
 * When a time-slot check box becomes checked, makes its position the single selection and redraws
 * the list, posting the change if the RecyclerView is mid-layout.
 */
package app.nurse.adapter;

import android.widget.CompoundButton;

class TimeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final int position;
    final TimeSlotAdapter adapter;

    TimeCheckedListener(TimeSlotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored; the old slot loses its check only through the redraw after
        // another slot is selected.
        if (isChecked) {
            //在RecyclerView计算完毕时，更新选择状态：
            if (adapter.recyclerView.isComputingLayout()) {
                adapter.recyclerView.post(new SelectPositionRunnable(this));
            } else {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
        }
    }

}
