/*
 * Maps room connection status changes to the tip shown on a room activity. Connecting shows a tip,
 * connected hides it, and a failed connection hides it and then calls the activity's failure
 * handler.
 */
package mvideo.ui.activity.video;

import cn.priladex.avd.Room.ConnectionStatus;

import app.res10.ResourceIds;
import mvideo.ui.t3video.view.T3RoomToolbar;

class ConnectionStatusListener implements T3RoomToolbar.ConnectionCallback {

    final T3RoomBaseActivity activity;

    ConnectionStatusListener(T3RoomBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionStatus(ConnectionStatus status) {
        if (ConnectionStatus.connecting == status) {
            activity.showTip(activity.getString(ResourceIds.tip), activity.getString(ResourceIds.connectingTip));
        } else if (ConnectionStatus.connected == status) {
            activity.hideTip();
        } else if (ConnectionStatus.connectFailed == status) {
            activity.hideTip();
            activity.onConnectFailed();
        }
    }
}
