/*
 * Forwards a tap on an advice row's answer view to AdviceAdapter's listener as onAnswerClick,
 * using the position fixed at bind time. It does nothing while the listener is null.
 */
package app.ui.advice;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

    final AdviceAdapter adapter;
    final int position;

    PositionClickListener(AdviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAnswerClick(position);
        }
    }
}
