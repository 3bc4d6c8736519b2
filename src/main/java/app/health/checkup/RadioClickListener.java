/*
 * Forwards a click to PatVipAdapter's item click listener with the position given at construction,
 * and does nothing while no listener is set.
 */
package app.health.checkup;

import android.view.View;

class RadioClickListener implements View.OnClickListener {

    final PatVipAdapter adapter;
    final int position;

    RadioClickListener(PatVipAdapter patvipadapter, int position)
    {
        adapter = patvipadapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        if (adapter.itemClickListener != null)
        {
            adapter.itemClickListener.onItemClick(position);
            return;
        }
    }
}
