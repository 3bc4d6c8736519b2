// Stand-in for the TRTC meeting demo module's meeting screen (com.tencent.liteav.meeting.ui), which
// has no artifact: entering opens the room, posting VideoRoomIdEvent with its number; leaving (the
// end button, or back) ends it, posting VideoRoomEndEvent. No audio or video is sent or shown.
package com.tencent.liteav.meeting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.msg_listener.VideoRoomEndEvent;
import com.tencent.msg_listener.VideoRoomIdEvent;

import org.greenrobot.eventbus.EventBus;

public class MeetingMainActivity extends Activity {
    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";

    /**
     * In this stub userAvatar, openCamera, openAudio and both quality arguments are ignored, and
     * no TRTC room is entered, unlike the demo's meeting screen, which joins the room with these
     * settings.
     */
    public static void enterRoom(Context context, int roomId, String userId, String userName, String userAvatar,
                                 boolean openCamera, boolean openAudio, int audioQuality, int videoQuality) {
        Intent intent = new Intent(context, MeetingMainActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int roomId = getIntent().getIntExtra(KEY_ROOM_ID, 0);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(String.valueOf(roomId));
        screen.addView(title);
        screen.addView(new TRTCVideoLayout(this), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button end = new Button(this);
        end.setText("结束会议");
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        screen.addView(end);
        setContentView(screen);
        if (savedInstanceState == null) {
            EventBus.getDefault().post(new VideoRoomIdEvent(roomId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            EventBus.getDefault().post(new VideoRoomEndEvent());
        }
    }
}
