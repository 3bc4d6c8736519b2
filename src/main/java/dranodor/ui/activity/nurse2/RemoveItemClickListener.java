/*
 * A dialog button handler that removes the person at the captured index, points the order's
 * patients at that same list, and refreshes the adapter.
 */
package dranodor.ui.activity.nurse2;

import android.content.DialogInterface;

class RemoveItemClickListener implements DialogInterface.OnClickListener{
    final DeleteConfirmListener outer;
    final int index;

    RemoveItemClickListener(DeleteConfirmListener deleteConfirmListener, int i) {
        outer = deleteConfirmListener;
        index = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index was fixed when the dialog was built, so it must still point into persons at
        // click time.
        outer.activity.persons.remove(index);
        outer.activity.orderInfo.patients = outer.activity.persons;
        outer.activity.personAdapter.notifyDataSetChanged();
    }
}
