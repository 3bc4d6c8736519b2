/*
 * Asks for confirmation before removing a patient from ServiceDetailsActivity2's list; only the
 * positive button acts, passing the tapped position to RemoveItemClickListener.
 */
package dranodor.ui.activity.nurse2;

import androidx.appcompat.app.AlertDialog;

import app.nurse.adapter2.PersonNameAdapter;

class DeleteConfirmListener implements PersonNameAdapter.PersonNameListener {
    final ServiceDetailsActivity2 activity;

    DeleteConfirmListener(ServiceDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onNameClick(final int position) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setMessage("是否删除此就诊人？");
        mBuilder.setPositiveButton("是", new RemoveItemClickListener(this, position));
        // With a null listener, the negative button just dismisses the dialog.
        mBuilder.setNegativeButton("否", null);
        mBuilder.show();
    }
}
