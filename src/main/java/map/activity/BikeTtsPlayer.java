package map.activity;

import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer;

/**
 * Given to BikeNavigateHelper as its speech player; for any text it speaks nothing and returns 0.
 */
class BikeTtsPlayer implements IBTTSPlayer {
    final MNaviGuideBikeActivity activity;

    BikeTtsPlayer(MNaviGuideBikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int playTTSText(String ttsText, boolean isPreempt) {
        return 0;
    }
}
