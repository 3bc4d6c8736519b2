/*
 * Reflects microphone open and close results on the toolbar's audio button icon of the fragment it
 * was built with; audio level and microphone status notifications are accepted with no action.
 */
package mvideo.ui.t3video.fragment;

import android.util.Log;

import cn.priladex.avd.Device;
import cn.priladex.avd.MAudio;

import com.lorleren.pat.R;

/**
 * MAudio事件监听器
 */
class AudioEventListener implements MAudio.Listener {

    final T3VideosFragment f;

    AudioEventListener(T3VideosFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onOpenMicrophoneResult(int result) {
        Log.i("VideosFragment", "onOpenMicrophoneResult: result=" + result);
        // The icon is set for any result code; the value is only logged.
        f.toolbar.audioButton.setBackgroundResource(R.mipmap.icon_audio_open);
    }

    @Override
    public void onCloseMicrophoneResult(int result) {
        Log.i("VideosFragment", "onCloseMicrophoneResult: result=" + result);
        // As on open, the result code does not choose the icon.
        f.toolbar.audioButton.setBackgroundResource(R.mipmap.icon_audio_close);
    }

    @Override
    public void onAudioLevelMonitorNotify(MAudio.AudioInfo audioInfo) {
    }

    @Override
    public void onMicrophoneStatusNotify(Device.DeviceStatus status, String id) {
    }
}
