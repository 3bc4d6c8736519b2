/*
 * Buffering-progress callback for PlayVideo's player; it keeps a reference to that view but
 * ignores every update.
 */
package dranodor.ui.view.video;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener{

    final PlayVideo playVideo;

    BufferingListener(PlayVideo playVideo) {
        this.playVideo = playVideo;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
