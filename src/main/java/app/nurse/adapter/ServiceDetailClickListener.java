/*
 * Handles a tile tap by passing the bind-time position and the ServiceDetails found at that
 * position in the adapter's current list. The item is looked up at click time, so after a list
 * change the listener gets whatever entry now sits at that index.
 */
package app.nurse.adapter;

import android.view.View;

class ServiceDetailClickListener implements android.view.View.OnClickListener {

   final ServiceDetailAdapter adapter;
    final int position;

   ServiceDetailClickListener(ServiceDetailAdapter a, int pos) {
        adapter = a;
        position = pos;
    }

    public void onClick(View v) {
        if ( adapter.clickListener != null) {
           ServiceDetailAdapter.OnServiceDetailClickListener l =  adapter.clickListener;
            l.onServiceDetailClick(position, adapter.details.get(position));
        }
    }
}
