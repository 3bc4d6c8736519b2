/*
 * Hides the video playback controls through VideoControlHelper on any click; neither the clicked
 * view nor the fragment is read.
 */
package mvideo.ui.t3video.fragment;

import android.view.View;

import mvideo.ui.activity.video.VideoControlHelper;

/**
 * 隐藏播控条监听器
 */
class HideControlsClickListener implements View.OnClickListener {

    final T3VideosFragment fragment;

    HideControlsClickListener(T3VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VideoControlHelper.hideControls();
    }

}
