// Stand-in for the AV SDK's screen-share module (cn.priladex.avd.MScreen), which has no artifact:
// the shared-window type and the listener of screen events.
package cn.priladex.avd;

public class MScreen {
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
