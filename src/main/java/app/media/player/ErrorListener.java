/*
 * Reports MediaPlayer errors to ActivityStack as event 5, with what and extra in the last two
 * slots, then stops the loading view.
 */
package app.media.player;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final ActivityStack stack;

    ErrorListener(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stack.notifyEvent(5, 0, 0, 0, what, extra);
        stack.loadingView.stopLoading();
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener.
        return false;
    }
}
