/*
 * Reacts to a self-care choice. It reads the adapter's selected position, stores that item's id in
 * the activity's selfCareId, and calls requestPrice so the shown price follows the choice.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import app.support.adapter.SelfCheckAdapter;

class ServiceSelectListener implements SelfCheckAdapter.SelfCheckSelectListener {
    final ServiceDetailsLoadCallback owner;

    ServiceSelectListener (ServiceDetailsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int pos) {
        // the chosen self-care item is taken from the adapter's current selection
        int oldPos = owner.activity.serviceAdapter.getSelectedPosition();
        owner.activity.selfCareId = owner.activity.serviceDetailList.get(oldPos).id;
        owner.activity.requestPrice();
    }
}
