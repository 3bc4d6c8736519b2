package mvideo.ui.activity.video;

import cn.priladex.avd.MAudio;
import cn.priladex.avd.MScreen;
import cn.priladex.avd.MVideo;
import cn.priladex.avd.Room;
import cn.priladex.avd.User;

import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;

/**
 * The room session shared by the room screen, its toolbar and fragments: joins the room as the
 * signed-in patient and leaves it; gives the room's audio, video and screen modules.
 */
public class RoomSessionHelper {
    private Room room;

    /** Joins the room; returns the SDK result (0 = joined). */
    public int join(String roomId) {
        room = Room.obtain(roomId);
        UserPat user = UserManager.getUser();
        return room.join(new User(user.id, user.patName));
    }

    public void leave() {
        room.leave(0);
    }

    public Room getRoom() {
        return room;
    }

    public MAudio getAudio() {
        return MAudio.getAudio(room);
    }

    public MVideo getVideo() {
        return MVideo.getVideo(room);
    }

    public MScreen getScreen() {
        return MScreen.getScreen(room);
    }
}
