/*
 * When playback completes, calls updateState(4) on ActivityStack and then stops the stack's
 * loadingView.
 */
package app.media.player;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final ActivityStack stack;

    CompletionListener(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stack.updateState(4);
        stack.loadingView.stopLoading();
    }
}
