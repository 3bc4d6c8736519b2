/*
 * Portrait room screen whose room name comes from the arg0 extra and decides whether the room is a
 * video room. While alive, it listens on EventBus for chat events tagged for this class and
 * reopens the notify when the text names this room.
 */
package mvideo.ui.activity.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.consult2.NotifyManager;
import com.lorleren.pat.R;
import app.event4.ChatEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class T3RoomPortraitActivity extends T3RoomBaseActivity {
    private String roomName;

    @Override
    protected void initRoomUI() {
        Log.i("RoomPortraitActivity", "initRoomUI,");
        setContentView(R.layout.activity_portrait);
        super.initRoomUI();
        rootView.setBackground(R.mipmap.bg_portrait);
        // A name such as video_12 marks a video room.
        setVideoRoom(roomName.contains("video_"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //未传入时为null
        roomName = getIntent().getStringExtra("arg0");
        // A missing extra becomes an empty string so the contains and replace calls never see
        // null.
        if (roomName == null)
            roomName = "";

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ChatEvent event) {
        if (!event.toCompareTag(T3RoomPortraitActivity.class))
            return;
        String text = event.text;
        // For roomName video_12 the target is 12, so only an event with text 12 reopens the
        // notify.
        String targetName = !TextUtils.isEmpty(roomName) ? roomName.replace("video_", "") : roomName;
        if (text.equals(targetName)) {
            NotifyManager.openNotify(this, text);
        }
    }
}
