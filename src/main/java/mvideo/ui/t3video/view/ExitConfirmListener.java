/*
 * On confirmation, leaves the room through the toolbar, then finishes the host Activity when the
 * toolbar's context is one; otherwise only the room is left.
 */
package mvideo.ui.t3video.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 离开房间确认
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {

    final T3RoomToolbar toolbar;

    ExitConfirmListener(T3RoomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        toolbar.leaveRoom();
        Context context = toolbar.getContext();
        if (context instanceof Activity)
            ((Activity) context).finish();
    }
}
