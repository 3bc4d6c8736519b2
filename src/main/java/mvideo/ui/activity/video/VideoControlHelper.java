package mvideo.ui.activity.video;

import android.os.Handler;

/**
 * Hides the room's playback controls from anywhere in the room: message 257 to the room screen's
 * handler (PortraitMessageHandler) hides its action bar.
 */
public class VideoControlHelper {
    private static Handler handler;

    static void setHandler(Handler roomHandler) {
        handler = roomHandler;
    }

    public static void hideControls() {
        handler.sendEmptyMessage(257);
    }
}
