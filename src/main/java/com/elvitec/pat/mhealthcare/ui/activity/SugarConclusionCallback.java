/*
 * When a conclusion row is tapped, stores its stdCode on AddMarkActivity and passes it to
 * MarkListCallback's adapter as the selected code. The adapter field is already set, because
 * MarkListCallback assigns it before attaching this listener.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import app.health.adapter.SugarConclusionAdapter;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

class SugarConclusionCallback implements SugarConclusionAdapter.SugarConclusionListener {
    final MarkListCallback owner;

    SugarConclusionCallback(MarkListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConclusionClick(BloodSugarRes.SugarConclution item) {
        owner.activity.stdCode = item.stdCode;
        owner.adapter.setSelectedCode(owner.activity.stdCode);
    }
}
