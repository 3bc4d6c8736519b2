package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.EvaluateMarkerRes;

import app.support.adapter.MarkerAdapter;

class MarkerToggleListener implements MarkerAdapter.MarkerSelectListener {
    final EvaluateMarkerCallback adapter;

    MarkerToggleListener(EvaluateMarkerCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(int i) {
        // The marker list is reached through the callback's activity and is the same list the
        // adapter was built on.
        EvaluateMarkerRes.MarkerObj obj = (EvaluateMarkerRes.MarkerObj) adapter.activity.markers.get(i);
        // Each tap flips the selection, so a second tap on the same item deselects it.
        obj.isChecked = !obj.isChecked;
        adapter.activity.markers.set(i, obj);
        adapter.activity.markerAdapter.notifyDataSetChanged();

    }
}
