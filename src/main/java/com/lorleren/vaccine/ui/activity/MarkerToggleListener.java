package com.lorleren.vaccine.ui.activity;

import app.vaccine.adapter.RemarkAdapter;

import com.lorleren.vaccine.net.res.EvaluateMarkerRes;

class MarkerToggleListener implements RemarkAdapter.RemarkClickListener {
    final EvaluateMarkerCallback owner;

    MarkerToggleListener(EvaluateMarkerCallback evaluateMarkerCallback) {
        this.owner = evaluateMarkerCallback;
    }

    @Override
    public void onRemarkClick(int position) {
        // position indexes markers. isChecked is flipped in place, and submitEvaluation later reads it to
        // build the tag list.
        EvaluateMarkerRes.MarkerObj item = owner.activity.markers.get(position);
        item.isChecked = !item.isChecked;
        owner.activity.markers.set(position, item);
        owner.activity.markerAdapter.notifyDataSetChanged();
    }
}
