// Stand-in for the AV SDK's audio module (cn.priladex.avd.MAudio), which has no artifact: the
// level report, the listener of microphone events, and a microphone switch that only records its
// state and reports the result to the listener.
package cn.priladex.avd;

import java.util.HashMap;
import java.util.Map;

public class MAudio {
    private static final Map<Room, MAudio> audios = new HashMap<>();

    private Listener listener;
    private boolean microphoneOpened;

    public static synchronized MAudio getAudio(Room room) {
        MAudio audio = audios.get(room);
        if (audio == null) {
            audio = new MAudio();
            audios.put(room, audio);
        }
        return audio;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isMicrophoneOpened() {
        return microphoneOpened;
    }

    public int openMicrophone() {
        microphoneOpened = true;
        if (listener != null) {
            listener.onOpenMicrophoneResult(0);
        }
        return 0;
    }

    public int closeMicrophone() {
        microphoneOpened = false;
        if (listener != null) {
            listener.onCloseMicrophoneResult(0);
        }
        return 0;
    }

    public static class AudioInfo {
    }

    public interface Listener {
        void onMicrophoneStatusNotify(Device.DeviceStatus status, String fromId);

        void onAudioLevelMonitorNotify(AudioInfo info);

        void onOpenMicrophoneResult(int result);

        void onCloseMicrophoneResult(int result);
    }
}
