/*
 * A compound view that inflates its own layout and handles the clicks of all five controls in one
 * onClick, comparing the clicked view with each field. The microphone and camera buttons flip
 * state through the session's audio and video objects. The chats and users toggles are kept
 * mutually exclusive and reported to the ToolbarActionCallback, and the exit control asks for
 * confirmation first. joinRoom reports status through a ConnectionCallback and queues automatic
 * button clicks after a successful join.
 */
package mvideo.ui.t3video.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.priladex.avd.MAudio;
import cn.priladex.avd.MVideo;
import cn.priladex.avd.Room.ConnectionStatus;

import com.lorleren.pat.R;
import mvideo.ui.activity.video.T3RoomBaseActivity;

/**
 * The room toolbar: shows the room title, joins and leaves the room, switches the microphone and
 * camera, and forwards the chats/users panel toggles to its listener.
 */
public class T3RoomToolbar extends LinearLayout implements View.OnClickListener {

    TextView titleView;
    public View audioButton;
    public View videoButton;
    ToggleButton chatsButton;
    ToggleButton usersButton;
    View exitView;
    private ToolbarActionCallback actionCallback;
    /**
     * Must be set before joinRoom, because it decides whether the camera is opened after joining.
     */
    private boolean videoRoom;

    public T3RoomToolbar(Context context) {
        this(context, null);
    }

    public T3RoomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.t3_room_toolbar, this, true);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        audioButton = findViewById(R.id.audio_tb);
        videoButton = findViewById(R.id.video_tb);
        chatsButton = (ToggleButton) findViewById(R.id.chats_tb);
        usersButton = (ToggleButton) findViewById(R.id.users_tb);
        exitView = findViewById(R.id.tv_exit);
        audioButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        chatsButton.setOnClickListener(this);
        usersButton.setOnClickListener(this);
        exitView.setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setToolbarActionCallback(ToolbarActionCallback callback) {
        this.actionCallback = callback;
    }

    public void setVideoRoom(boolean videoRoom) {
        this.videoRoom = videoRoom;
    }

    /**
     * Joins the room, reporting connecting and then connected or failed; once in, the microphone
     * is opened, and in a video room the camera too, as if their buttons were clicked.
     */
    public void joinRoom(String roomId, ConnectionCallback callback) {
        callback.onConnectionStatus(ConnectionStatus.connecting);
        // The join is a direct call that returns a code. Zero is success; any other value ends the
        // attempt after connectFailed is reported.
        int result = T3RoomBaseActivity.sessionHelper.join(roomId);
        if (result != 0) {
            callback.onConnectionStatus(ConnectionStatus.connectFailed);
            return;
        }
        callback.onConnectionStatus(ConnectionStatus.connected);
        // Posted to the view's message queue, so the clicks run on the UI thread after joinRoom
        // and the connected callback have returned.
        post(new ToolbarPrimaryClickTask(this));
        if (videoRoom) {
            post(new ToolbarSecondaryClickTask(this));
        }
    }

    public void leaveRoom() {
        T3RoomBaseActivity.sessionHelper.leave();
    }

    @Override
    public void onClick(View v) {
        if (v == audioButton) {
            MAudio audio = T3RoomBaseActivity.sessionHelper.getAudio();
            // The button keeps no state of its own: each click reads the microphone's current
            // state and does the opposite.
            if (audio.isMicrophoneOpened()) {
                audio.closeMicrophone();
            } else {
                audio.openMicrophone();
            }
        } else if (v == videoButton) {
            MVideo video = T3RoomBaseActivity.sessionHelper.getVideo();
            // The same pattern for the camera: it is published or unpublished depending on whether
            // it is published now.
            if (video.isCameraPublished()) {
                video.unpublishLocalCamera();
            } else {
                video.publishLocalCamera();
            }
        } else if (v == chatsButton) {
            // One panel at a time: opening chats closes users.
            usersButton.setChecked(false);
            // Unchecking the other toggle is not reported, so the callback hears only about the
            // panel that was clicked. actionCallback must be set before either toggle is used.
            actionCallback.onToolbarAction("chats", chatsButton.isChecked());
        } else if (v == usersButton) {
            chatsButton.setChecked(false);
            actionCallback.onToolbarAction("users", usersButton.isChecked());
        } else if (v == exitView) {
            // Nothing happens until the user chooses; the positive and negative listeners each
            // receive this toolbar.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.tip)
                    .setMessage(R.string.exitTip)
                    .setPositiveButton(android.R.string.ok, new ExitConfirmListener(this))
                    .setNegativeButton(android.R.string.cancel, new DialogDismissListener(this))
                    .show();
        }
    }

    /** Room connection states while joining. */
    public interface ConnectionCallback {
        void onConnectionStatus(ConnectionStatus status);
    }

    /** A toolbar panel ("chats", "users") turned on or off. */
    public interface ToolbarActionCallback {
        /**
         * state is the panel name, and on is the toggle's checked state after the click.
         */
        void onToolbarAction(String state, boolean on);
    }
}
