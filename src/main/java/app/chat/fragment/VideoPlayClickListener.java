/*
 * Passes a tap on the video row to each registered host activity. The detail and phone activities
 * play the video, while the video activity opens its video loading step. With no activity
 * registered, the tap does nothing.
 */
package app.chat.fragment;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
    final ConsultChatFragment fragment;

    VideoPlayClickListener(ConsultChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.detailActivity != null) {
            fragment.detailActivity.playVideo();

        }
        if (fragment.phoneActivity != null) {
            fragment.phoneActivity.playVideo();
        }
        if (fragment.videoActivity != null) {
            fragment.videoActivity.openVideoLoading();
        }
    }
}
