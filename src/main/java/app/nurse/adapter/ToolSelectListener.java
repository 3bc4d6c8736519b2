/*
 * Toggles the selected flag of one tool when its select area is tapped and stores the item back
 * into ToolsAdapter.items at the bound position. It then redraws the list so the check icon
 * updates, and notifies the adapter's listener last.
 */
package app.nurse.adapter;

import android.view.View;

import dranodor.net.res.nurse.GetToolsRes;

class ToolSelectListener implements View.OnClickListener {
	final ToolsAdapter adapter;
	final GetToolsRes.ToolsDetails details;
	final int position;

	ToolSelectListener(ToolsAdapter adapter, GetToolsRes.ToolsDetails details, int position) {
		this.adapter = adapter;
		this.details = details;
		this.position = position;
	}

	public void onClick(View view) {
		boolean isSelected = this.details.isSelected();
		this.details.setSelected(!isSelected);
		this.adapter.items.set(this.position, this.details);
		this.adapter.notifyDataSetChanged();
		if (this.adapter.listener != null) {
			this.adapter.listener.onSelectionChanged();
		}
	}
}
