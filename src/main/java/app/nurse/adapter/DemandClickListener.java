/*
 * Handles a tap on one demand checkbox: a checked box adds its demand to the selection and records
 * its position, and an unchecked one removes it. When the RecyclerView is mid-layout, the addition
 * is posted through DeferredSelectRunnable instead.
 */
package app.nurse.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class DemandClickListener implements View.OnClickListener {
    final DrugDemandAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    DemandClickListener(DrugDemandAdapter adapter,
                        RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        boolean checked = (((DrugDemandAdapter.DemandViewHolder) holder)
                .checkBox.isChecked());
        if (checked) {
            // Defer the change while the list is still laying out
            if (adapter.recyclerView.isComputingLayout()) {
                adapter.recyclerView.post(new DeferredSelectRunnable(DemandClickListener.this));
            } else {
                adapter.selectedPosition = position;
                adapter.selectedDemands.add(adapter.demands.get(position));
            }
        } else {
            adapter.selectedDemands.remove(adapter.demands.get(position));
        }
        // The listener is told at once, even when the addition was posted, so at that moment the
        // selection may not yet hold the tapped item.
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
    }
}
