/*
 * Dialog button handler that leaves the shared session and closes the room activity, whichever
 * button was pressed.
 */
package mvideo.ui.activity.video;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final T3RoomBaseActivity activity;

    DialogClickListener(T3RoomBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        T3RoomBaseActivity.sessionHelper.leave();
        activity.finish();
    }
}
