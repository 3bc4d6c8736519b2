/*
 * Click handler that switches the room's video model through a static call, ignoring which view
 * was clicked.
 */
package mvideo.ui.activity.video;

import android.view.View;

class ViewClickListener implements View.OnClickListener {

    final T3RoomBaseActivity activity;

    ViewClickListener(T3RoomBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        T3RoomBaseActivity.switchVideoModel();
    }
}
