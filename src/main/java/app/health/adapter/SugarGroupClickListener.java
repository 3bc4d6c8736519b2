/*
 * Forwards a tap on a group check box to onGroupClick with the group at the position captured at
 * bind time, and ignores it when no listener is set.
 */
package app.health.adapter;

import android.view.View;

class SugarGroupClickListener implements View.OnClickListener {
    final SugarGroupAdapter adapter;
    final int position;

    SugarGroupClickListener(SugarGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onGroupClick(adapter.groups.get(position));
        }
    }
}
