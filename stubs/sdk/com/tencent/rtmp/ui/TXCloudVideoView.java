// Stand-in for TRTC's TXCloudVideoView (com.tencent.rtmp.ui; the served LiteAV AAR is native): the
// view a video stream would be drawn in. Nothing is drawn here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
