// Stand-in for the AV SDK's NetworkStats (cn.priladex.avd), which has no artifact: the media
// figures of one stream.
package cn.priladex.avd;

/**
 * Holds five fixed per-stream figures set once by the constructor and returns them unchanged
 * through the getters; nothing here measures a stream.
 */
public class NetworkStats {
    public static class MediaStats {
        private final int bpsSent;
        private final int bpsReceived;
        private final int frameRate;
        private final int frameWidth;
        private final int frameHeight;

        public MediaStats(int bpsSent, int bpsReceived, int frameRate, int frameWidth, int frameHeight) {
            this.bpsSent = bpsSent;
            this.bpsReceived = bpsReceived;
            this.frameRate = frameRate;
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
        }

        public int getBps_sent() {
            return bpsSent;
        }

        public int getBps_received() {
            return bpsReceived;
        }

        public int getFrame_rate() {
            return frameRate;
        }

        public int getFrame_width() {
            return frameWidth;
        }

        public int getFrame_height() {
            return frameHeight;
        }
    }
}
