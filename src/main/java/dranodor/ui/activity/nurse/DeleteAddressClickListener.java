/*
 * Handles the positive button of the delete-address confirmation dialog. It keeps the tapped list
 * position and passes it to the list activity's selectAddress method.
 */
package dranodor.ui.activity.nurse;

import android.content.DialogInterface;

class DeleteAddressClickListener implements DialogInterface.OnClickListener {
    final ServiceAddressItemListener listener;
    final int position;

    DeleteAddressClickListener(ServiceAddressItemListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.selectAddress(position);
    }
}
