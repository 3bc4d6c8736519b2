/*
 * Hides the playback controls whenever a video view reports a toggle, and returns false whatever
 * the enable flag is.
 */
package mvideo.ui.t3video.fragment;

import mvideo.ui.activity.video.VideoControlHelper;
import mvideo.ui.t3video.view.T3VideoView;

/**
 * 视频视图回调：隐藏播控条
 */
class VideoToggleListener implements T3VideoView.VideoActionListener {

    final T3VideosFragment fragment;

    VideoToggleListener(T3VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onToggle(boolean enable) {
        VideoControlHelper.hideControls();
        return false;
    }
}
