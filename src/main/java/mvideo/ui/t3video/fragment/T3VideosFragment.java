/*
 * Shows each video device of the room in its own T3VideoView. The session's camera, audio and
 * screen listeners, registered in onCreate, call back into the onVideo* methods here. Every add,
 * removal, mode switch or tap rebuilds the layout from videoViews, and the order of that list
 * decides which video is big in viewMode 1. Drags on the small views arrive through
 * DragTouchListener and move them with moveFloatingView, which reads the touch offsets kept on
 * this fragment. A stats updater is posted on the main-thread handler one second after the view is
 * created and is removed when the view is destroyed.
 */
package mvideo.ui.t3video.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.priladex.avd.Device;
import cn.priladex.avd.MVideo;
import cn.priladex.avd.Room;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import mvideo.ui.activity.video.T3RoomBaseActivity;
import mvideo.ui.t3video.view.T3RoomToolbar;
import mvideo.ui.t3video.view.T3VideoView;

/**
 * The room's videos: one view per published camera or screen. viewMode 0 stacks them evenly;
 * viewMode 1 shows the first one full size and the others as small views that can be dragged,
 * a tap on a small one making it the big one.
 */
public class T3VideosFragment extends Fragment {

    T3RoomToolbar toolbar;
    MVideo videoManager;
    Room statsProvider;
    /**
     * Order matters: in viewMode 1, index 0 is the full-size view and the rest are small views
     * stacked down the right edge in list order.
     */
    final List<T3VideoView> videoViews = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only between onResume and onPause.
     */
    boolean isActive;
    int viewMode;
    int downX;
    int downY;
    /**
     * Distance from the small view's top-left corner to the finger. moveFloatingView subtracts it
     * so the view does not jump to put its corner under the finger.
     */
    int touchOffsetX;
    int touchOffsetY;

    private FrameLayout mainLayout;
    private LinearLayout tileLayout;
    /**
     * Zero means no background has been set. It is kept so that a background set before the view
     * exists is applied in onCreateView.
     */
    private int backgroundRes;
    private final VideoStatsUpdater statsUpdater = new VideoStatsUpdater(this);
    private final DragTouchListener dragListener = new DragTouchListener(this);
    private final VideoToggleListener toggleListener = new VideoToggleListener(this);

    public void setToolbar(T3RoomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads T3RoomBaseActivity's static sessionHelper, which must already be set when the
        // fragment is created.
        videoManager = T3RoomBaseActivity.sessionHelper.getVideo();
        statsProvider = T3RoomBaseActivity.sessionHelper.getRoom();
        videoManager.setListener(new CameraEventListener(this));
        T3RoomBaseActivity.sessionHelper.getAudio().setListener(new AudioEventListener(this));
        T3RoomBaseActivity.sessionHelper.getScreen().setListener(new ScreenEventListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_fragment_videos, container, false);
        mainLayout = (FrameLayout) view.findViewById(R.id.id_main_layout);
        tileLayout = (LinearLayout) view.findViewById(R.id.video_run_ll);
        // A tap on empty space in the video area hides the room controls.
        mainLayout.setOnClickListener(new HideControlsClickListener(this));
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
        // Videos subscribed before the view existed were only added to videoViews, because
        // layoutVideos returns early without mainLayout; they are placed now.
        layoutVideos();
        // The first stats update runs one second after the view exists; onDestroyView removes it
        // so it does not run after the view is gone.
        handler.postDelayed(statsUpdater, 1000);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        isActive = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(statsUpdater);
        super.onDestroyView();
    }

    public void setBackground(int resId) {
        backgroundRes = resId;
        if (getView() != null) {
            getView().setBackgroundResource(resId);
        }
    }

    /** Switches between the stacked and the big-and-small layout. */
    public void switchModel() {
        // Any value other than 1 becomes 1.
        viewMode = (viewMode == 1) ? 0 : 1;
        layoutVideos();
    }

    /** The local camera is shown at once; another member's video is subscribed first. */
    void onVideoPublished(Device device) {
        // The device's own camera needs no subscription, so it goes straight to view creation.
        if (videoManager.isSelfDevice(device.getId())) {
            onVideoSubscribed(device.getId());
        } else {
            videoManager.subscribe(device.getId());
        }
    }

    void onVideoUnpublished(Device device) {
        T3VideoView view = findVideoView(device.getId());
        if (view == null) {
            return;
        }
        // Only remote videos were subscribed, so only they are unsubscribed. The renderer is
        // detached for both kinds before the view leaves the layout.
        if (!videoManager.isSelfDevice(device.getId())) {
            videoManager.unsubscribe(device.getId());
        }
        videoManager.detachRender(device.getId());
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        videoViews.remove(view);
        layoutVideos();
    }

    void onVideoSubscribed(String videoId) {
        // A repeated subscription for an id that already has a view is ignored, which keeps one
        // view per id.
        if (findVideoView(videoId) != null) {
            return;
        }
        T3VideoView view = new T3VideoView(getActivity());
        view.setVideoId(videoId);
        view.setVideoActionListener(toggleListener);
        videoManager.attachRender(videoId, view.getRenderer());
        videoViews.add(view);
        layoutVideos();
    }

    /** Keeps the touched point of the small view under the finger. */
    void moveFloatingView(int nowX, int nowY, View v) {
        int[] location = new int[2];
        mainLayout.getLocationOnScreen(location);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        // Small views start with TOP|END gravity, where the left margin does not place the view.
        // Switching to TOP|START makes the left margin position it.
        lp.gravity = Gravity.TOP | Gravity.START;
        // Example: the finger at screen point (500, 800), a touch offset of (40, 60) and
        // mainLayout at (0, 200) on screen give leftMargin 460 and topMargin 540, since margins
        // are measured inside mainLayout.
        lp.leftMargin = nowX - touchOffsetX - location[0];
        lp.topMargin = nowY - touchOffsetY - location[1];
        v.setLayoutParams(lp);
    }

    /** The tapped small view becomes the big one. */
    void onFloatingViewTapped(T3VideoView v) {
        // Example: [A, B, C] with C tapped becomes [C, A, B], so C fills the frame and A takes the
        // first small slot at the top.
        videoViews.remove(v);
        videoViews.add(0, v);
        layoutVideos();
    }

    private T3VideoView findVideoView(String videoId) {
        for (T3VideoView v : videoViews) {
            if (v.getVideoId().equals(videoId)) {
                return v;
            }
        }
        return null;
    }

    private void layoutVideos() {
        // Before onCreateView there is nothing to place views in, so the videos stay in videoViews
        // until the view is created.
        if (mainLayout == null) {
            return;
        }
        for (T3VideoView v : videoViews) {
            // A view can have only one parent, so every video is detached from wherever the last
            // layout put it before it is added again.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            // Below, only the small views of viewMode 1 get the drag listener back; this clears it
            // from views that are now tiles or the big view.
            v.setOnTouchListener(null);
        }
        if (viewMode == 0) {
            for (T3VideoView v : videoViews) {
                // A height of 0 with weight 1 gives each video an equal share of the tile layout's
                // height.
                tileLayout.addView(v, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            return;
        }
        // Example: a 1080-pixel-wide screen gives small views of 360 by 480 pixels.
        int smallWidth = getResources().getDisplayMetrics().widthPixels / 3;
        int smallHeight = smallWidth * 4 / 3;
        for (int i = 0; i < videoViews.size(); i++) {
            T3VideoView v = videoViews.get(i);
            if (i == 0) {
                // Added at child index 0 so it is drawn beneath the small views added after it.
                mainLayout.addView(v, 0, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(smallWidth, smallHeight);
                lp.gravity = Gravity.TOP | Gravity.END;
                // Small views stack from the top: on the example screen the second video (i == 1)
                // sits at 0 and the third at 480.
                lp.topMargin = (i - 1) * smallHeight;
                mainLayout.addView(v, lp);
                v.setOnTouchListener(dragListener);
            }
        }
    }
}
