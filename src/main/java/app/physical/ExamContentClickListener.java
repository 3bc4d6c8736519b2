/*
 * Forwards a tap on an examination category row to the ExamContentAdapter listener with its bound
 * position, ignoring it while none is set.
 */
package app.physical;

import android.view.View;

class ExamContentClickListener implements View.OnClickListener {
    final ExamContentAdapter adapter;
    final int position;

    ExamContentClickListener(ExamContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
