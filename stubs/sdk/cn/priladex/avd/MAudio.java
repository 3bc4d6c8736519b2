// Stand-in for the AV SDK's audio module (cn.priladex.avd.MAudio), which has no artifact: the
// level report and the listener of microphone events.
package cn.priladex.avd;

public class MAudio {
    public static class AudioInfo {
    }

    public interface Listener {
        void onMicrophoneStatusNotify(Device.DeviceStatus status, String fromId);

        void onAudioLevelMonitorNotify(AudioInfo info);

        void onOpenMicrophoneResult(int result);

        void onCloseMicrophoneResult(int result);
    }
}
