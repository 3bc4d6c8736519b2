/*
 * Data-free event outside MBaseEvent, so it has no receiver tags.
 */
package modulebase.ui.event;

/**
 * 视频结束刷新
 */

public class VideoFinishRefresh {

    public VideoFinishRefresh() {
    }
}
