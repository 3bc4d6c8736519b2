/*
 * Error callback for PlayVideo's player. Returning false reports the error as unhandled, so
 * MediaPlayer then calls the completion listener, which stops playback.
 */
package dranodor.ui.view.video;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener{

    final PlayVideo playVideo;

    ErrorListener(PlayVideo playVideo) {
        this.playVideo = playVideo;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
