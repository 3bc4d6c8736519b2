// Stand-in for the TRTC video-call demo module's TRTCVideoLayout
// (com.tencent.liteav.trtcvideocalldemo.ui.videolayout), which has no artifact: a call party's tile,
// holding its video view.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCVideoLayout extends RelativeLayout {
    private final TXCloudVideoView videoView;

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }
}
