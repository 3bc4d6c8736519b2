/*
 * Forwards new video dimensions to ActivityStack as event 1, with width and height in the second
 * and third numeric slots.
 */
package app.media.player;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final ActivityStack stack;

    VideoSizeListener(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        stack.notifyEvent(1, 0, width, height, 0, 0);
    }
}
