// Stand-in for the Baidu bike navigation SDK's IBTTSPlayer (not served here): speaks guidance texts.
package com.baidu.mapapi.bikenavi.adapter;

public interface IBTTSPlayer {
    int playTTSText(String text, boolean preempt);
}
