/*
 * Handles camera events for the video fragment. Publish and unpublish notifications update the
 * toolbar's video button when the camera belongs to this device, then go to the fragment.
 * Subscribe results are passed on by id, and status notices are only logged.
 */
package mvideo.ui.t3video.fragment;

import android.util.Log;

import cn.priladex.avd.Device;
import cn.priladex.avd.MVideo;

import com.lorleren.pat.R;

/**
 * MVideo事件监听
 */
class CameraEventListener implements MVideo.Listener {

    final T3VideosFragment f;

    CameraEventListener(T3VideosFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onPublishCameraNotify(MVideo.Camera camera) {
        Log.i("VideosFragment", "onPublishCameraNotify: fromId=" + camera.getId());
        // Only the local camera changes the button icon; remote cameras are forwarded without
        // touching the toolbar.
        if (f.videoManager.isSelfDevice(camera.getId())) {
            f.toolbar.videoButton.setBackgroundResource(R.mipmap.icon_video_show);
        }
        // Forwarded for every camera, local or remote, after any icon update.
        f.onVideoPublished(camera);
    }

    @Override
    public void onUnpublishCameraNotify(MVideo.Camera camera) {
        Log.i("VideosFragment", "onUnpublishCameraNotify: fromId=" + camera.getId());
        if (f.videoManager.isSelfDevice(camera.getId())) {
            f.toolbar.videoButton.setBackgroundResource(R.mipmap.icon_video_hide);
        }
        f.onVideoUnpublished(camera);
    }

    @Override
    public void onCameraStatusNotify(Device.DeviceStatus status, String fromId) {
        Log.i("VideosFragment", "onCameraStatusNotify: fromId=" + fromId + ",status=" + status);
    }

    @Override
    public void onCameraDataNotify(int level, String fromId, String data) {

    }

    @Override
    public void onPublishLocalResult(int result, String videoId) {
    }

    @Override
    public void onUnpublishLocalResult(int result, String videoId) {
    }

    @Override
    public void onSubscribeResult(int result, String videoId) {
        Log.i("VideosFragment", "onSubscribeResult: fromId=" + videoId);

        // Passed on for any result code, so the fragment hears of the subscription even when
        // result is nonzero.
        f.onVideoSubscribed(videoId);
    }

    @Override
    public void onUnsubscribeResult(int result, String videoId) {
    }
}
