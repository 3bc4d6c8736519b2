/*
 * Handler callback that hides the room activity's action bar on message 257.
 */
package mvideo.ui.activity.video;

import android.os.Handler;
import android.os.Message;

class PortraitMessageHandler implements Handler.Callback {

    final T3RoomBaseActivity activity;

    PortraitMessageHandler(T3RoomBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;

        switch (what) {
            case 257:
                activity.hideActionBar();
                break;
        }
        // Returning false lets the Handler's own handleMessage run for each message too.
        return false;
    }
}
