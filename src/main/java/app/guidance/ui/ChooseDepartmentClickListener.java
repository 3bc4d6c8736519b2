/*
 * Forwards a tap to GuidanceAdapter's action listener as onOtherSelected. It does nothing when no
 * listener is set.
 */
package app.guidance.ui;

import android.view.View;

class ChooseDepartmentClickListener implements View.OnClickListener {
    final GuidanceAdapter adapter;

    ChooseDepartmentClickListener(GuidanceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onOtherSelected();
        }
    }
}
