package com.tencent.msg_listener;

/**
 * Posted when the video room entered last has ended.
 */
public class VideoRoomEndEvent {
}
