// Stand-in for the AV SDK's screen-share module (cn.priladex.avd.MScreen), which has no artifact:
// the shared-window type and the listener of screen events (nobody shares a screen here).
package cn.priladex.avd;

import java.util.HashMap;
import java.util.Map;

public class MScreen {
    private static final Map<Room, MScreen> screens = new HashMap<>();

    private Listener listener;

    public static synchronized MScreen getScreen(Room room) {
        MScreen screen = screens.get(room);
        if (screen == null) {
            screen = new MScreen();
            screens.put(room, screen);
        }
        return screen;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class ScreenWindow extends Device {
        public ScreenWindow(String id) {
            super(id);
        }
    }

    public interface Listener {
        void onScreenStatusNotify(Device.DeviceStatus status, String fromId);

        void onScreenDataNotify(int level, String data, String fromId);

        void onPublishScreenNotify(ScreenWindow screenWindow);

        void onUnpublishScreenNotify(ScreenWindow screenWindow);

        void onSubscribeResult(int result, String id);

        void onUnsubscribeResult(int result, String id);
    }
}
