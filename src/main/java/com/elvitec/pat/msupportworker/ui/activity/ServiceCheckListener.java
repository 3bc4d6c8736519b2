/*
 * Toggles a requirement item's checked flag when it is tapped in the demand list and refreshes the
 * adapter. It then rebuilds requirementIds from every checked item in list order and asks the
 * details activity for a new price. It reaches the activity through the owning
 * ServiceDetailsLoadCallback.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import app.support.adapter.DemandAdapter;

class ServiceCheckListener implements DemandAdapter.DemandSelectListener {
    final ServiceDetailsLoadCallback owner;

    ServiceCheckListener(ServiceDetailsLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onItemSelected(int position) {
        SupportServiceDetailsRes.ServiceDetailsObj itemObj = owner.activity.requirementItems.get(position);
        itemObj.isChecked = !itemObj.isChecked;
        owner.activity.requirementItems.set(position, itemObj);
        owner.activity.diseaseAdapter.notifyDataSetChanged();

        // The id list is rebuilt from scratch rather than edited, so the id of an unchecked item
        // cannot linger.
        owner.activity.requirementIds.clear();
        for (int i = 0; i < owner.activity.requirementItems.size(); i++) {
            SupportServiceDetailsRes.ServiceDetailsObj item = owner.activity.requirementItems.get(i);
            if (item.isChecked) {
                owner.activity.requirementIds.add(item.id);
            }
        }
        // The price is requested only after the ids are rebuilt.
        owner.activity.requestPrice();
    }
}
