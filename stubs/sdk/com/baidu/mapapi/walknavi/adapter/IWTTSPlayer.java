// Stand-in for the Baidu walk navigation SDK's IWTTSPlayer (not served here): speaks guidance texts.
package com.baidu.mapapi.walknavi.adapter;

public interface IWTTSPlayer {
    int playTTSText(String text, boolean preempt);
}
