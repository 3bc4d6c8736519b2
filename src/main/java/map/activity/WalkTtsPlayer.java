package map.activity;

import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;

/**
 * Given to WalkNavigateHelper as its speech player; for any text it speaks nothing and returns 0.
 */
class WalkTtsPlayer implements IWTTSPlayer {
    final MNaviGuideWalkActivity activity;

    WalkTtsPlayer(MNaviGuideWalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public int playTTSText(String ttsText, boolean isPreempt) {
        return 0;
    }
}
