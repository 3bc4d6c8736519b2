/*
 * Same pattern for a drug row's checkbox in DrugCartAdapter: in edit mode the new checked state
 * goes to onItemCheckedToDelete, otherwise to onItemChecked.
 */
package app.drug.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CheckBoxClickListener implements View.OnClickListener {
    final DrugCartAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    CheckBoxClickListener(DrugCartAdapter drugCartAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = drugCartAdapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // editMode is read from the adapter on each click rather than captured at bind, so a mode
        // switch takes effect even before the row is rebound.
        if (adapter.editMode) {
            if (adapter.listener != null) {
                adapter.listener.onItemCheckedToDelete(position, ((DrugCartAdapter.DrugCartViewHolder) holder).checkBox.isChecked());
            }
        } else {
            if (adapter.listener != null) {
                adapter.listener.onItemChecked(position, ((DrugCartAdapter.DrugCartViewHolder) holder).checkBox.isChecked());
            }
        }
    }
}
