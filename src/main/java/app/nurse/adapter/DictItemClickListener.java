/*
 * Click handler for one DictAdapter row, holding the row's holder and the position the row was
 * bound at.
 */
package app.nurse.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DictItemClickListener implements View.OnClickListener {
	final DictAdapter adapter;
	final RecyclerView.ViewHolder holder;
	final int position;

	DictItemClickListener(DictAdapter adapter, RecyclerView.ViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// A CheckBox toggles before its click listener runs, so checked here means the row was
		// just picked. The update is posted while the RecyclerView is computing layout, because
		// notifyDataSetChanged is rejected during that pass.
		if (((DictAdapter.DictViewHolder) holder).checkBox.isChecked()) {
			if (adapter.recyclerView.isComputingLayout()) {
				adapter.recyclerView.post(new DictCheckUpdater(this));
			} else {
				adapter.selectedPosition = position;
				adapter.notifyDataSetChanged();
			}
		}
	}
}
