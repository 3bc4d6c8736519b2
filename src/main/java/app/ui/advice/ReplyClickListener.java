/*
 * Forwards a tap on AdviceAdapter's load-more footer to the listener's onLoadMore, and does
 * nothing while no listener is set.
 */
package app.ui.advice;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {

    final AdviceAdapter adapter;

    ReplyClickListener(AdviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onLoadMore();
        }
    }
}
