/*
 * Forwards a tap on a conclusion check box to onConclusionClick with the entry at the position
 * captured at bind time, and ignores it when no listener is set.
 */
package app.health.adapter;

import android.view.View;

class SugarConclusionClickListener implements View.OnClickListener {
    final SugarConclusionAdapter adapter;
    final int position;

    SugarConclusionClickListener(SugarConclusionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onConclusionClick(adapter.conclusions.get(position));
        }
    }
}
