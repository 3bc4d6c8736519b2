// Stand-in for the AV SDK's VideoRenderer (cn.priladex.avd), which has no artifact and draws with
// native code: here a plain View that gets no frames, with its first-frame callback slot.
package cn.priladex.avd;

import android.content.Context;
import android.view.View;

public class VideoRenderer {
    private final View view;
    private FirstFrameCallback firstFrameCallback;

    public VideoRenderer(Context context) {
        view = new View(context);
    }

    public View getView() {
        return view;
    }

    public void setFirstFrameCallback(FirstFrameCallback callback) {
        this.firstFrameCallback = callback;
    }

    public interface FirstFrameCallback {
        void onFirstFrameArrived(VideoRenderer renderer);
    }
}
