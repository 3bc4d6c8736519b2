// Stand-in for the AV SDK's VideoRenderer (cn.priladex.avd), which has no artifact and draws with
// native code: only its first-frame callback type is used.
package cn.priladex.avd;

public class VideoRenderer {
    public interface FirstFrameCallback {
        void onFirstFrameArrived(VideoRenderer renderer);
    }
}
