/*
 * Forwards a tap to GuidanceAdapter's action listener as onOtherSelected, and is a no-op while no
 * listener is registered.
 */
package app.guidance.ui;

import android.view.View;

class ChooseOtherClickListener implements View.OnClickListener {
    final GuidanceAdapter adapter;

    ChooseOtherClickListener(GuidanceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onOtherSelected();
        }
    }
}
