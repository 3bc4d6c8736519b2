/*
 * When the MediaPlayer finishes preparing, sets the ActivityStack state to 2 through setState.
 */
package app.media.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final ActivityStack stack;

    PreparedListener(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        stack.setState(2);
    }
}
