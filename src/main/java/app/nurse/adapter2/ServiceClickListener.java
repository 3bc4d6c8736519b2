package app.nurse.adapter2;

import android.view.View;

/**
 * Reports the service at the captured position to the parent's listener. Clicks do nothing while
 * no listener is set.
 */
class ServiceClickListener implements View.OnClickListener {
    final int position;
    final NurseOrderDetailAdapter parent;

    ServiceClickListener(NurseOrderDetailAdapter nurseOrderDetailAdapter, int position) {
        this.parent = nurseOrderDetailAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.parent.listener != null) {
            this.parent.listener.onServiceSelected(this.position, this.parent.services.get(this.position));
        }
    }
}
