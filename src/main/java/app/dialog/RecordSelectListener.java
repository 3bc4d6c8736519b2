/*
 * Handles a row tap in SelectRecordDialog by sending the tapped option string to the dialog's
 * listener, with two zero arguments, and then dismissing the dialog. Without a listener the tap is
 * ignored and the dialog stays open.
 */
package app.dialog;

import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;

class RecordSelectListener implements BaseRecyclerAdapter.OnItemClickListener {
    RecordSelectListener(SelectRecordDialog dialog){this.dialog = dialog;}
    final SelectRecordDialog dialog;
    @Override
    public void onItemClick(View view, int position) {
        if(dialog.listener != null) {
            dialog.listener.onCallbackStrings(0, 0, dialog.options.get(position));
            dialog.dismiss();
        }
    }
}
