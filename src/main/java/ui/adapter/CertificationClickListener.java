/*
 * Opens the certification details screen for a row. On a click it takes the record at the stored
 * position from the adapter's list, casts it to Serializable and passes it to IntentUtil with
 * CertificationDetailsActivity; the cast throws ClassCastException if the record type is not
 * Serializable.
 */
package ui.adapter;

import android.view.View;

import java.io.Serializable;

import app.util.IntentUtil;
import modulebase.ui.activity.CertificationDetailsActivity;

class CertificationClickListener implements View.OnClickListener {
    final CertificationAdapter adapter;
    final int position;

    CertificationClickListener(CertificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivityWithBundle(CertificationDetailsActivity.class, (Serializable) adapter.certifications.get(position));
    }
}
