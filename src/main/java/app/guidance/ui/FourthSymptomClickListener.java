/*
 * Reports symptom 3 of the first-row item at the bind-time position to the guidance listener.
 */
package app.guidance.ui;

import android.view.View;

class FourthSymptomClickListener implements View.OnClickListener {
    final GuidanceAdapter adapter;
    final int position;

    FourthSymptomClickListener(GuidanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The item is read from adapter.datas on each tap, indexed by the position captured at
            // bind.
            adapter.listener.onSymptomSelected(position, adapter.datas.get(position).getSymptoms().get(3));
        }
    }
}
