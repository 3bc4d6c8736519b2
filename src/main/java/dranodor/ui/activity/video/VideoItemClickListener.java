package dranodor.ui.activity.video;

import feature.ui.adapter.video.VideoAdapter;

/**
 * Forwards a grid tap to VideosActivity.getBarTextView, which opens that video. obj is ignored.
 */
class VideoItemClickListener implements VideoAdapter.OnItemClickListener {
    final VideosActivity activity;

    VideoItemClickListener(VideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        activity.getBarTextView(position);
    }
}
