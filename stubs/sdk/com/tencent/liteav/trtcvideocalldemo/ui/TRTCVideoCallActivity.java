// Stand-in for the TRTC video-call demo module's call screen
// (com.tencent.liteav.trtcvideocalldemo.ui), which has no artifact: a video tile (no media is sent or
// shown) and a hang-up button that ends the call.
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;

public class TRTCVideoCallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(new TRTCVideoLayout(this), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        screen.addView(hangUp);
        setContentView(screen);
    }
}
