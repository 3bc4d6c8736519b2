/*
 * Opens ToolDetailsActivity for a tapped item of the activity's consumables list, passing its name
 * and consumables id.
 */
package dranodor.ui.activity.nurse;

import app.nurse.adapter.ToolInDetailsAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.ToolDetailsRes;

class ToolDetailsClickListener implements ToolInDetailsAdapter.ToolInDetailsListener {
	
	final OrderDetailsActivity outerActivity;
	
	ToolDetailsClickListener(OrderDetailsActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onItemClicked(int position) {
		Class<ToolDetailsActivity> cls = ToolDetailsActivity.class;
		// The position indexes consumables, not availableConsumables, and must be in range, or get
		// throws.
		ToolDetailsRes.Details details = outerActivity.consumables.get(position);
		IntentUtil.startActivity(cls, details.getName(), details.getConsumablesId());
	}
}
