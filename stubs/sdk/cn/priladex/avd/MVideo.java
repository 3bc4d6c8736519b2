// Stand-in for the AV SDK's video module (cn.priladex.avd.MVideo), which has no artifact: the
// camera type and the listener of camera events.
package cn.priladex.avd;

public class MVideo {
    public static class Camera extends Device {
        public Camera(String id) {
            super(id);
        }
    }

    public interface Listener {
        void onCameraStatusNotify(Device.DeviceStatus status, String fromId);

        void onCameraDataNotify(int level, String fromId, String data);

        void onPublishCameraNotify(Camera camera);

        void onUnpublishCameraNotify(Camera camera);

        void onSubscribeResult(int result, String videoId);

        void onUnsubscribeResult(int result, String videoId);

        void onPublishLocalResult(int result, String videoId);

        void onUnpublishLocalResult(int result, String videoId);
    }
}
