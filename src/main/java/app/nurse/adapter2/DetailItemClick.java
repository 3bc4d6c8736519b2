/*
 * Click handler bound to one row of the detail adapter; on click it forwards the captured position
 * and the service read from the adapter's services list at that moment.
 */
package app.nurse.adapter2;

import android.view.View;

/**
 * Reports the detail entry at the bound position.
 */
class DetailItemClick implements View.OnClickListener {
    final app.nurse.adapter2.NurseOrderDetailAdapter adapter;
    final int position;

    DetailItemClick(app.nurse.adapter2.NurseOrderDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onServiceSelected(position, adapter.services.get(position));
        }
    }
}
