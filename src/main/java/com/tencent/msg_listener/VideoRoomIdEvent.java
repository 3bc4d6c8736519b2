package com.tencent.msg_listener;

/**
 * Posted when a video room is entered; roomNum is the room's number.
 */
public class VideoRoomIdEvent {
    public int roomNum;

    public VideoRoomIdEvent(int roomNum) {
        this.roomNum = roomNum;
    }
}
