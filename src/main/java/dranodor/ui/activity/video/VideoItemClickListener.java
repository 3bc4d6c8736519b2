package dranodor.ui.activity.video;

import video.list.VideoAdapter;

/**
 * Forwards a grid tap to VideosActivity.openVideo, which opens that video. obj is ignored.
 */
class VideoItemClickListener implements VideoAdapter.OnVideoClickListener {
    final VideosActivity activity;

    VideoItemClickListener(VideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        activity.openVideo(position);
    }
}
