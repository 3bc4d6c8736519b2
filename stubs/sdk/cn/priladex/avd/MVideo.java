// Stand-in for the AV SDK's video module (cn.priladex.avd.MVideo), which has no artifact: the
// camera type, the listener of camera events, and a local camera that only records whether it is
// published (its id is the joined user's id) and reports to the listener. Renderers are plain
// views that get no frames.
package cn.priladex.avd;

import java.util.HashMap;
import java.util.Map;

public class MVideo {
    private static final Map<Room, MVideo> videos = new HashMap<>();

    private final Room room;
    private Listener listener;
    private boolean cameraPublished;
    private final Map<String, VideoRenderer> renders = new HashMap<>();

    private MVideo(Room room) {
        this.room = room;
    }

    public static synchronized MVideo getVideo(Room room) {
        MVideo video = videos.get(room);
        if (video == null) {
            video = new MVideo(room);
            videos.put(room, video);
        }
        return video;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** True when the device is the local camera, the one of the user who joined here. */
    public boolean isSelfDevice(String deviceId) {
        User self = room.getSelfUser();
        return self != null && self.getUserId().equals(deviceId);
    }

    public boolean isCameraPublished() {
        return cameraPublished;
    }

    public int publishLocalCamera() {
        cameraPublished = true;
        String id = room.getSelfUser().getUserId();
        if (listener != null) {
            listener.onPublishLocalResult(0, id);
            listener.onPublishCameraNotify(new Camera(id));
        }
        return 0;
    }

    public int unpublishLocalCamera() {
        cameraPublished = false;
        String id = room.getSelfUser().getUserId();
        if (listener != null) {
            listener.onUnpublishLocalResult(0, id);
            listener.onUnpublishCameraNotify(new Camera(id));
        }
        return 0;
    }

    public int subscribe(String videoId) {
        if (listener != null) {
            listener.onSubscribeResult(0, videoId);
        }
        return 0;
    }

    public int unsubscribe(String videoId) {
        renders.remove(videoId);
        if (listener != null) {
            listener.onUnsubscribeResult(0, videoId);
        }
        return 0;
    }

    public int attachRender(String videoId, VideoRenderer render) {
        renders.put(videoId, render);
        return 0;
    }

    public int detachRender(String videoId) {
        renders.remove(videoId);
        return 0;
    }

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
