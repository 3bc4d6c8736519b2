/*
 * Opens ToolDetailsActivity for a tapped consumable from the activity's availableConsumables list,
 * passing its name and consumables id.
 */
package dranodor.ui.activity.nurse;

import app.nurse.adapter.ToolInDetailsAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.ToolDetailsRes;

class ToolDetailsAltClickListener implements ToolInDetailsAdapter.ToolInDetailsListener {
	
	final OrderDetailsActivity outerActivity;
	
	ToolDetailsAltClickListener(OrderDetailsActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onItemClicked(int position) {
		Class<ToolDetailsActivity> cls = ToolDetailsActivity.class;
		// The position must be a valid index into availableConsumables, or get throws
		// IndexOutOfBoundsException.
		ToolDetailsRes.Details details = outerActivity.availableConsumables.get(position);
		IntentUtil.startActivity(cls, details.getName(), details.getConsumablesId());
	}
}
