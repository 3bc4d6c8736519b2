/*
 * Closes the dialog on any button press; neither the which value nor the stored toolbar is read.
 */
package mvideo.ui.t3video.view;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final T3RoomToolbar toolbar;

    DialogDismissListener(T3RoomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
