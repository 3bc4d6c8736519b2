/*
 * Routes screen-share events into the same fragment callbacks that camera events use, so a shared
 * screen window is published, removed and subscribed like a camera video. Data notices are logged
 * and other events are ignored.
 */
package mvideo.ui.t3video.fragment;

import android.util.Log;

import cn.priladex.avd.Device;
import cn.priladex.avd.MScreen;

/**
 * MScreen事件监听
 */
class ScreenEventListener implements MScreen.Listener {

    final T3VideosFragment f;

    ScreenEventListener(T3VideosFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onPublishScreenNotify(MScreen.ScreenWindow screenWindow) {
        // Unlike camera publishes, no toolbar icon changes here.
        f.onVideoPublished(screenWindow);
    }

    @Override
    public void onUnpublishScreenNotify(MScreen.ScreenWindow screenWindow) {
        f.onVideoUnpublished(screenWindow);
    }

    @Override
    public void onScreenStatusNotify(Device.DeviceStatus deviceStatus, String s) {

    }

    @Override
    public void onScreenDataNotify(int level, String data, String from) {
        Log.i("VideosFragment", "onScreenDataNotify,level=" + level + ",description=" + data + ",fromId=" + from);
    }

    @Override
    public void onSubscribeResult(int result, String id) {
        // Forwarded for any result code, as in the camera listener.
        f.onVideoSubscribed(id);
    }

    @Override
    public void onUnsubscribeResult(int result, String id) {

    }
}
