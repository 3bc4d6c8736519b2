/*
 * After a seek completes, sets the ActivityStack state to 2, the same value PreparedListener sets.
 */
package app.media.player;

import android.media.MediaPlayer;

class SeekListener implements MediaPlayer.OnSeekCompleteListener {
    final ActivityStack stack;

    SeekListener(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        stack.setState(2);
    }
}
