// Stand-in for the Tencent IM SDK's TIMFriendshipManager (com.tencent.imsdk): keeps the logged-in
// user's profile fields; needs a logged-in user (else 6014).
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * The fields are only merged into a per-user map in this process, unlike the IM SDK, which
     * sends the profile to the IM server.
     */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        synchronized (profiles) {
            Map<String, Object> mine = profiles.get(user);
            if (mine == null) {
                mine = new HashMap<>();
                profiles.put(user, mine);
            }
            mine.putAll(profile);
        }
        callback.onSuccess();
    }
}
