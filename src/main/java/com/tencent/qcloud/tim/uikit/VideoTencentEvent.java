package com.tencent.qcloud.tim.uikit;

/**
 * Asks for the video at dataUrl to be played.
 */
public class VideoTencentEvent {
    public String dataUrl;
}
