/*
 * Opens ToolDetailsActivity with the name and consumables id of the entry clicked in
 * availableTools. The adapter's position must index that list, which is read at click time.
 */
package dranodor.ui.activity.nurse;

import dranodor.net.res.nurse.ToolDetailsRes;

import app.nurse.adapter.ToolInDetailsAdapter;
import app.util.IntentUtil;

class OrderDetailsConsumableClickListener implements ToolInDetailsAdapter.ToolInDetailsListener {
    final OrderDetailsActivity2 activity;

    OrderDetailsConsumableClickListener(final OrderDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(final int position) {
        final ToolDetailsRes.Details details = this.activity.availableTools.get(position);
        final String consumablesId = details.getConsumablesId();
        IntentUtil.startActivity(ToolDetailsActivity.class, details.getName(), consumablesId);
    }
}
