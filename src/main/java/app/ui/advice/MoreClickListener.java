/*
 * Forwards a tap on AnswerAdapter's footer to the listener's onLoadMore, and does nothing while
 * the listener is null.
 */
package app.ui.advice;

import android.view.View;

class MoreClickListener implements View.OnClickListener {

    final AnswerAdapter adapter;

    MoreClickListener(AnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onLoadMore();
        }
    }
}
