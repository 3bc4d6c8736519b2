package com.lorleren.pat.ui.activity;

import android.util.Log;
import android.view.View;

import app.util.IntentUtil;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import brirolin.ui.view.VideoFloatWindow;

class VideoCallClickListener implements VideoFloatWindow.FloatClickListener {
    final MainActivity activity;

    VideoCallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFloatClick(View view) {
        Log.e("399", "点击了");
        IntentUtil.startActivity(TRTCVideoCallActivity.class);
        // Hides the float window after starting the call screen, passing null as the view.
        activity.hideFloatView(null);
    }
}
