/*
 * Forwards a tap on one video row to the adapter's listener, passing the stored position and the
 * video at that position.
 */
package video.list;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;

    VideoClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The video is read from the list at tap time, not at bind time.
            adapter.listener.onItemClick(position, adapter.videos.get(position));
        }


    }
}
