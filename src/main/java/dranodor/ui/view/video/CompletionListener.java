/*
 * Completion callback created by PlayVideo.startPlayback. At the end of playback it logs and calls
 * stopPlayback, which releases the player and shows the cover and play button again.
 */
package dranodor.ui.view.video;

import android.media.MediaPlayer;

import app.util.Logger;

class CompletionListener implements MediaPlayer.OnCompletionListener{

    final PlayVideo playVideo;

    CompletionListener(PlayVideo playVideo) {
        this.playVideo = playVideo;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.logWithTag(playVideo.logTag, "onCompletion");
        playVideo.stopPlayback();
    }
}
