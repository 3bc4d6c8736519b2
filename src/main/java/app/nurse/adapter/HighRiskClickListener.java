/*
 * Updates the high-risk selection when a check box is tapped, using the box's new state. Checking
 * adds the row's item, delayed until after layout if the RecyclerView is computing one; unchecking
 * removes it at once. The SelectionListener is called next, so after a delayed add it runs before
 * the item is in the list.
 */
package app.nurse.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class HighRiskClickListener implements View.OnClickListener {
    final public int position;
    final public RecyclerView.ViewHolder holder;
    final public HighRiskAdapter adapter;

    HighRiskClickListener(HighRiskAdapter tamp, RecyclerView.ViewHolder holder, int position) {
        this.adapter = tamp;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // CompoundButton toggles before it calls the click listener, so isChecked is the state
        // after the tap.
        boolean checked = ((HighRiskAdapter.HighRiskHolder) holder).checkBox.isChecked();
        if (checked) {
            if (this.adapter.recyclerView.isComputingLayout()) {
                this.adapter.recyclerView.post(new HighRiskSelectTask(this));
            } else {
                this.adapter.selectedPosition = position;
                adapter.selectedRisks.add(adapter.items.get(position));
            }

        } else {
            this.adapter.selectedRisks.remove(adapter.items.get(position));
        }
        if (this.adapter.listener != null) {
            this.adapter.listener.onSelectionChanged();
        }
    }
}
