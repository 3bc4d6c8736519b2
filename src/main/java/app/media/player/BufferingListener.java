/*
 * Forwards MediaPlayer buffering progress to ActivityStack as event 3, with the percent in the
 * first numeric slot.
 */
package app.media.player;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final ActivityStack stack;

    BufferingListener(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        stack.notifyEvent(3, percent, 0, 0, 0, 0);
    }
}
