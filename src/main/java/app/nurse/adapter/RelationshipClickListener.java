/*
 * Handles a tap on one amount row, holding the row's holder and the position the row was bound at.
 */
package app.nurse.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.net.res.nurse.MoneyRes;

class RelationshipClickListener implements View.OnClickListener {
	final RelationshipAdapter adapter;
	final RecyclerView.ViewHolder holder;
	final int position;

	RelationshipClickListener(RelationshipAdapter adapter, RecyclerView.ViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// A CheckBox toggles before onClick runs, so checked means a new row was just picked. Taps
		// that leave it unchecked do nothing.
		if (((RelationshipAdapter.RelationshipViewHolder) holder).checkBox.isChecked()) {
			if (adapter.recyclerView.isComputingLayout()) {
				adapter.recyclerView.post(new RelationshipCheckUpdater(this));
			} else {
				adapter.checkedPosition = position;
				adapter.notifyDataSetChanged();
			}

			//回调监听器
			if (adapter.listener != null) {
				// The callback runs immediately, possibly before a posted selection update has
				// run, and reads the item at the bound position.
				MoneyRes.MoneyDetail2 item = adapter.items.get(position);
				adapter.listener.onMoneySelected(item.getMoney());
			}
		}
	}
}
