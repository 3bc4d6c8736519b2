// Stand-in for TUIKit's voice-message player (com.tencent.qcloud.tim.uikit.component): the chat
// stand-in has no voice messages, so nothing ever plays and stopping has nothing to stop.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
