package app.media.player;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The one audio player of the app (voice messages and knowledge audio). It plays one clip at a
 * time and reports to every registered callback: state 100 when playback starts, 101 when it is
 * stopped, 102 when the clip has played to its end, plus buffering, video size and errors.
 */
public class ActivityStack {
    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public interface PlayerCallback {
        void onStateChanged(MediaPlayer mp, int state, String path);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);

        void onError(MediaPlayer mp, int what, int extra);
    }

    /**
     * Tracks whether a clip is still being prepared; completion and errors end it.
     */
    public static class Loading {
        boolean loading;

        public void stopLoading() {
            loading = false;
        }
    }

    public final Loading loadingView = new Loading();
    private final List<PlayerCallback> callbacks = new ArrayList<>();
    private MediaPlayer player;
    private String path;
    private int state;

    public void addListener(PlayerCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Plays the local file when it exists, else the url.
     */
    public void play(String url, String localPath) {
        stop();
        path = !TextUtils.isEmpty(localPath) && new File(localPath).exists() ? localPath : url;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(new PreparedListener(this));
            player.setOnCompletionListener(new CompletionListener(this));
            player.setOnErrorListener(new ErrorListener(this));
            player.setOnBufferingUpdateListener(new BufferingListener(this));
            player.setOnSeekCompleteListener(new SeekListener(this));
            player.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        }
        try {
            player.reset();
            player.setDataSource(path);
            state = 1;
            loadingView.loading = true;
            player.prepareAsync();
        } catch (Exception e) {
            state = 0;
            loadingView.stopLoading();
            notifyEvent(5, 0, 0, 0, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * State 2 comes when the clip is prepared (or a seek has finished); a prepared clip starts.
     */
    void setState(int newState) {
        if (player == null) {
            return;
        }
        boolean start = state == 1 && newState == 2;
        state = newState;
        if (start) {
            loadingView.stopLoading();
            player.start();
            notifyState(100);
        }
    }

    /**
     * State 4 is the end of the clip.
     */
    void updateState(int newState) {
        state = newState;
        if (newState == 4) {
            notifyState(102);
        }
    }

    /**
     * Event 1: video size (width, height); 3: buffered percent; 5: error (what, extra).
     */
    void notifyEvent(int event, int percent, int width, int height, int what, int extra) {
        for (PlayerCallback callback : new ArrayList<>(callbacks)) {
            if (event == 1) {
                callback.onVideoSizeChanged(player, width, height);
            } else if (event == 3) {
                callback.onBufferingUpdate(player, percent);
            } else if (event == 5) {
                callback.onError(player, what, extra);
            }
        }
    }

    private void notifyState(int playerState) {
        for (PlayerCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(player, playerState, path);
        }
    }

    /**
     * Moves a playing clip to the given second.
     */
    public void seek(int seconds) {
        if (player == null || state < 2) {
            return;
        }
        player.seekTo(seconds * 1000);
    }

    /**
     * Pauses a playing clip; resume continues it from there.
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && state == 2 && !player.isPlaying()) {
            player.start();
        }
    }

    public void stop() {
        if (player == null || state == 0) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        state = 0;
        loadingView.stopLoading();
        notifyState(101);
    }

    public void clearAll() {
        callbacks.clear();
    }

    public void release() {
        if (player == null) {
            return;
        }
        stop();
        player.release();
        player = null;
    }
}
