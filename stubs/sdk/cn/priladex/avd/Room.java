// Stand-in for the AV SDK's Room (cn.priladex.avd), which has no artifact: a room known by its id
// that records who joined; no server is reached and no media flows.
package cn.priladex.avd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Room {
    public enum ConnectionStatus {
        connecting, connected, connectFailed
    }

    private static final Map<String, Room> rooms = new HashMap<>();

    private final String roomId;
    private final List<User> users = new ArrayList<>();
    private User selfUser;

    private Room(String roomId) {
        this.roomId = roomId;
    }

    /** The one Room object of the given id. */
    public static synchronized Room obtain(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room(roomId);
            rooms.put(roomId, room);
        }
        return room;
    }

    public String getRoomId() {
        return roomId;
    }

    public int join(User user) {
        selfUser = user;
        users.add(user);
        return 0;
    }

    public int leave(int reason) {
        users.remove(selfUser);
        selfUser = null;
        return 0;
    }

    public User getSelfUser() {
        return selfUser;
    }

    public List<User> getParticipants() {
        return new ArrayList<>(users);
    }

    /** Media figures of a stream; the stand-in carries no media, so there are none. */
    public NetworkStats.MediaStats getMediaStats(String deviceId) {
        return null;
    }
}
