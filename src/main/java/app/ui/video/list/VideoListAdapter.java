package app.ui.video.list;

import java.util.ArrayList;
import java.util.List;

import cn.priladex.avd.MVideo;

/**
 * The room's videos offered for selection, with the one currently chosen.
 */
public class VideoListAdapter {
    private final List<MVideo.Camera> videos = new ArrayList<>();
    private int curPosition = -1;

    /**
     * The chosen video, or null while none is chosen.
     */
    public MVideo.Camera getCurVideoInfo() {
        if (curPosition < 0 || curPosition >= videos.size()) {
            return null;
        }
        return videos.get(curPosition);
    }
}
