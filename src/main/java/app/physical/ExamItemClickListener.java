/*
 * Forwards a tap on a physical-exam row to the adapter's item listener. It passes the position
 * captured when the row was bound and does nothing while no listener is set.
 */
package app.physical;

import android.view.View;

class ExamItemClickListener implements View.OnClickListener {

    final PhysicalExamListAdapter adapter;
    final int position;

    ExamItemClickListener(PhysicalExamListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
