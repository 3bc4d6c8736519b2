/*
 * Sends a tap on the first row's fifth slot to the guidance listener as onOtherSelected, with no
 * symptom lookup.
 */
package app.guidance.ui;

import android.view.View;

class OtherSymptomClickListener implements View.OnClickListener {
    final GuidanceAdapter adapter;

    OtherSymptomClickListener(GuidanceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onOtherSelected();
        }
    }
}
