/*
 * Opens ToolDetailsActivity for the entry clicked in the activity's consumables list, passing its
 * name and then its consumables id. It differs from the consumable listener only in reading
 * consumables instead of availableTools.
 */
package dranodor.ui.activity.nurse;

import dranodor.net.res.nurse.ToolDetailsRes;

import app.nurse.adapter.ToolInDetailsAdapter;
import app.util.IntentUtil;

class OrderDetailsToolClickListener implements ToolInDetailsAdapter.ToolInDetailsListener {
    final OrderDetailsActivity2 activity;

    OrderDetailsToolClickListener(final OrderDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(final int position) {
        final ToolDetailsRes.Details details = this.activity.consumables.get(position);
        final String consumablesId = details.getConsumablesId();
        IntentUtil.startActivity(ToolDetailsActivity.class, details.getName(), consumablesId);
    }
}
