/*
 * Flips the checked flag of the tapped evaluation tag in the activity's marker list and redraws
 * the list.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.EvaluateMarkerRes;

import app.support.adapter.MarkerAdapter;

class MarkerToggleListener implements MarkerAdapter.MarkerSelectListener {
    final EvaluateMarkerCallback owner;

    MarkerToggleListener(EvaluateMarkerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int position) {
        EvaluateMarkerRes.MarkerObj obj = owner.activity.markers.get(position);
        obj.isChecked = !obj.isChecked;
        // The set writes back the same object already changed in place; notifyDataSetChanged then
        // redraws every row with the new state.
        owner.activity.markers.set(position, obj);
        owner.activity.markerAdapter.notifyDataSetChanged();

    }
}
