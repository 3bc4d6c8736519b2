/*
 * Reports a tag tap to MarkerAdapter's click listener with the bind-time position, reading the
 * listener at click time so one set after binding still receives it.
 */
package app.nurse.adapter;

import android.view.View;

class MarkerClickListener implements android.view.View.OnClickListener {
    final MarkerAdapter adapter;
    final int position;

    MarkerClickListener(MarkerAdapter a, int pos) {
        adapter = a;
        position = pos;
    }

    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onMarkerClick(position);
        }
    }
}
