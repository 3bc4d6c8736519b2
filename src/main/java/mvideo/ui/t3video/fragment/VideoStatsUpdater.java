/*
 * Refreshes the statistics text of each video view about once a second by reposting itself on the
 * fragment's handler. While the fragment is inactive it only reposts, so the loop keeps running
 * without touching views. Views with stats hidden, or with no stats for their id, keep their old
 * text.
 */
package mvideo.ui.t3video.fragment;

import cn.priladex.avd.NetworkStats;

import mvideo.ui.t3video.view.T3VideoView;

/**
 * 每隔一秒更新一次各视频的码率、帧率和分辨率信息
 */
class VideoStatsUpdater implements Runnable {

    final T3VideosFragment fragment;

    VideoStatsUpdater(T3VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isActive) {
            fragment.handler.postDelayed(this, 1000l);
            return;
        }

        for (T3VideoView v : fragment.videoViews) {
            if (!v.isStatsShown())
                continue;

            NetworkStats.MediaStats mediaStats = fragment.statsProvider.getMediaStats(v.getVideoId());
            if (mediaStats == null)
                continue;

            // Integer division turns bits per second into Kbps: 1,234,567 becomes 1234, and
            // anything under 1000 becomes 0, which shows as "--".
            int sendBps = mediaStats.getBps_sent() / 1000;
            int sendFrameRate = mediaStats.getFrame_rate();
            int sendWidth = mediaStats.getFrame_width();
            int sendHeight = mediaStats.getFrame_height();

            int recvBps = mediaStats.getBps_received() / 1000;

            StringBuilder stringBuilder = new StringBuilder();
            String sendBpsString = (sendBps > 0) ? sendBps + "" : "--";
            String sendFrameRateString = (sendFrameRate > 0) ? sendFrameRate + "" : "--";
            String sendWightString = (sendWidth > 0) ? sendWidth + "" : "--";
            String sendHeightString = (sendHeight > 0) ? sendHeight + "" : "--";
            String recvBpsString = (recvBps > 0) ? recvBps + "" : "--";
            // The local device shows its sending rate and other videos their receiving rate; both
            // then read like "1234Kbps\t\t30fps\n640x480", using the same frame-rate and size
            // fields.
            if (fragment.videoManager.isSelfDevice(v.getVideoId())) {
                stringBuilder.append(sendBpsString + "Kbps\t\t" + sendFrameRateString + "fps\n");
                stringBuilder.append(sendWightString + "x" + sendHeightString);
            } else {
                stringBuilder.append(recvBpsString + "Kbps\t\t" + sendFrameRateString + "fps\n");
                stringBuilder.append(sendWightString + "x" + sendHeightString);
            }
            v.setStatsText(stringBuilder.toString());
        }
        fragment.handler.postDelayed(this, 1000);
    }
}
