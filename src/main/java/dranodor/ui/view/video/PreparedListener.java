/*
 * Runs when the asynchronous prepare begun in PlayVideo.startPlayback finishes. It starts the
 * player and begins the one-second progress polling that later hides the cover.
 */
package dranodor.ui.view.video;

import android.media.MediaPlayer;

import app.util.Logger;

class PreparedListener implements MediaPlayer.OnPreparedListener{

    final PlayVideo playVideo;

    PreparedListener(PlayVideo playVideo) {
        this.playVideo = playVideo;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.logWithTag(playVideo.logTag, "onPrepared");
        mp.start();
        playVideo.progressHandler.startProgress();
    }
}
