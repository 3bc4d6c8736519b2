/*
 * Receives the video's pixel size from the player and stores it on PlayVideo. It then reapplies
 * the texture transform for the mode chosen by setUrl (crop) or setUrlCenter (fit).
 */
package dranodor.ui.view.video;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener{


    final PlayVideo playVideo;

    VideoSizeListener(PlayVideo playVideo) {
        this.playVideo = playVideo;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        playVideo.videoHeight = mp.getVideoHeight();
        playVideo.videoWidth = mp.getVideoWidth();
        playVideo.applyVideoTransform(playVideo.urlMode);


    }


}
