/*
 * Forwards a click on a ToolsAdapter row to that adapter's listener with the position captured at
 * creation, and does nothing while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class CheckInClickListener implements android.view.View.OnClickListener {
    final ToolsAdapter owner;
    final int position;

   CheckInClickListener(ToolsAdapter a, int pos) {
        owner = a;
        position = pos;
    }

    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClicked(position);
        }
    }
}
