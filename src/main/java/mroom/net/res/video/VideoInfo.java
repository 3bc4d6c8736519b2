package mroom.net.res.video;

import java.io.Serializable;

/**
 * The video room the server opened for a consult.
 */
public class VideoInfo implements Serializable {
    public Room room;

    public static class Room implements Serializable {
        public String roomNo;
    }
}
