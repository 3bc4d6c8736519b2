package mvideo.ui.activity.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.lorleren.pat.R;
import mvideo.ui.t3video.fragment.ChatsFragment;
import mvideo.ui.t3video.fragment.T3VideosFragment;
import mvideo.ui.t3video.fragment.UsersFragment;
import mvideo.ui.t3video.view.T3RoomToolbar;

/**
 * The video room screen: the toolbar joins the room named by "arg0", the videos fragment shows
 * its videos, and the toolbar opens the chats or users panel above them.
 */
public class T3RoomBaseActivity extends Activity {
    /** The room session, shared by the screen and its toolbar. */
    public static RoomSessionHelper sessionHelper = new RoomSessionHelper();

    private static T3RoomBaseActivity current;

    protected T3VideosFragment rootView;
    protected View upContents;
    ChatsFragment chatsFragment;
    UsersFragment usersFragment;
    private T3RoomToolbar toolbar;
    private ProgressDialog tipDialog;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        roomId = getIntent().getStringExtra("arg0");
        initRoomUI();
        toolbar.joinRoom(roomId, new ConnectionStatusListener(this));
    }

    /** Subclasses set the content view first, then call this to bind the room's views. */
    protected void initRoomUI() {
        toolbar = (T3RoomToolbar) findViewById(R.id.id_t3roomtoolbar);
        toolbar.setTitle(roomId);
        toolbar.setToolbarActionCallback(new ToolbarListener(this));
        upContents = findViewById(R.id.id_upcontents);
        findViewById(R.id.btnSwitch).setOnClickListener(new ViewClickListener(this));
        VideoControlHelper.setHandler(new Handler(new PortraitMessageHandler(this)));

        rootView = new T3VideosFragment();
        rootView.setToolbar(toolbar);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fs_video_fragment, rootView);
        transaction.commit();
    }

    /** A video room opens the camera on joining; other rooms only the microphone. */
    protected void setVideoRoom(boolean videoRoom) {
        toolbar.setVideoRoom(videoRoom);
    }

    public static void switchVideoModel() {
        current.rootView.switchModel();
    }

    void showTip(String title, String msg) {
        if (tipDialog == null) {
            tipDialog = new ProgressDialog(this);
        }
        tipDialog.setTitle(title);
        tipDialog.setMessage(msg);
        tipDialog.show();
    }

    void hideTip() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /** The room could not be joined: tells so and leaves on any button. */
    void onConnectFailed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.connectFailure)
                .setMessage(R.string.exit4connectFailedTip)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this))
                .show();
    }

    void hideActionBar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        hideTip();
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
