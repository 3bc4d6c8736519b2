// Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2; the served AAR loads native
// code that does not load here). It keeps, in this process, what the IM server would: who is logged
// in, the groups each user joined, each user's conversations built from the messages sent and
// received through it, and their unread counts. Nothing arrives unless a run or a test hands it in
// (receiveMessage). Logins succeed unless the kit is not initialised (6013), an id or signature is
// empty (6017), or a run or a test has told them to fail (setLoginError). Calls that need a user
// answer 6014 while nobody is logged in. Answers come on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH = new V2TIMOfflinePushManager();
    private static int loginErrorCode;
    private static String loginErrorDesc;

    private boolean initialized;
    private String loginUser;
    private final Map<String, Set<String>> joinedGroups = new HashMap<>();
    private final Map<String, Map<String, List<V2TIMMessage>>> conversations = new HashMap<>();
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH;
    }

    /** For a run or a test: the error the next logins answer (code 0: they succeed again). */
    public static synchronized void setLoginError(int code, String desc) {
        loginErrorCode = code;
        loginErrorDesc = desc;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code;
        String desc;
        synchronized (this) {
            if (!initialized) {
                code = 6013;
                desc = "sdk not initialized";
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                code = 6017;
                desc = "invalid parameters";
            } else {
                synchronized (V2TIMManager.class) {
                    code = loginErrorCode;
                    desc = loginErrorDesc;
                }
                if (code == 0) {
                    loginUser = userID;
                }
            }
        }
        answer(callback, code, desc);
        if (code == 0) {
            notifyUnread();
        }
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        answer(callback, 0, null);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (answerIfLoggedOut(callback)) {
            return;
        }
        boolean added;
        synchronized (this) {
            Set<String> groups = joinedGroups.get(loginUser);
            if (groups == null) {
                groups = new HashSet<>();
                joinedGroups.put(loginUser, groups);
            }
            added = groups.add(groupID);
        }
        if (added) {
            answer(callback, 0, null);
        } else {
            answer(callback, 10013, "already group member");
        }
    }

    /** Sends the logged-in user's message to a user (receiver) or a group (groupID). */
    public void sendMessage(V2TIMMessage msg, String receiver, String groupID, V2TIMCallback callback) {
        if (answerIfLoggedOut(callback)) {
            return;
        }
        synchronized (this) {
            msg.sender = loginUser;
            msg.self = true;
            place(msg, receiver, groupID);
        }
        answer(callback, 0, null);
    }

    /**
     * A message arriving for the logged-in user from sender (in groupID, or one-to-one when null):
     * what a run or a test hands in. Dropped (false) while nobody is logged in.
     */
    public boolean receiveMessage(final V2TIMMessage msg, String sender, String groupID) {
        synchronized (this) {
            if (loginUser == null) {
                return false;
            }
            msg.sender = sender;
            msg.self = false;
            place(msg, sender, groupID);
            Map<String, Integer> counts = unread.get(loginUser);
            if (counts == null) {
                counts = new HashMap<>();
                unread.put(loginUser, counts);
            }
            Integer count = counts.get(msg.getConversationID());
            counts.put(msg.getConversationID(), count == null ? 1 : count + 1);
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : msgListeners) {
                    listener.onRecvNewMessage(msg);
                }
            }
        });
        notifyUnread();
        return true;
    }

    /** The logged-in user's messages of a conversation, oldest first. */
    public synchronized List<V2TIMMessage> getHistoryMessageList(String conversationID) {
        Map<String, List<V2TIMMessage>> mine = conversations.get(loginUser);
        List<V2TIMMessage> list = mine == null ? null : mine.get(conversationID);
        return list == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(list);
    }

    public void markConversationRead(String conversationID) {
        synchronized (this) {
            Map<String, Integer> counts = unread.get(loginUser);
            if (counts == null || counts.remove(conversationID) == null) {
                return;
            }
        }
        notifyUnread();
    }

    public synchronized long getTotalUnreadMessageCount() {
        Map<String, Integer> counts = unread.get(loginUser);
        long total = 0;
        if (counts != null) {
            for (int count : counts.values()) {
                total += count;
            }
        }
        return total;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        conversationListeners.add(listener);
    }

    private void place(V2TIMMessage msg, String peer, String groupID) {
        msg.groupID = groupID;
        msg.userID = groupID == null ? peer : null;
        msg.timestamp = System.currentTimeMillis() / 1000;
        Map<String, List<V2TIMMessage>> mine = conversations.get(loginUser);
        if (mine == null) {
            mine = new HashMap<>();
            conversations.put(loginUser, mine);
        }
        List<V2TIMMessage> list = mine.get(msg.getConversationID());
        if (list == null) {
            list = new ArrayList<>();
            mine.put(msg.getConversationID(), list);
        }
        list.add(msg);
    }

    private void notifyUnread() {
        final long total = getTotalUnreadMessageCount();
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : conversationListeners) {
                    listener.onTotalUnreadMessageCountChanged(total);
                }
            }
        });
    }

    /** Answers 6014 (not logged in) and returns true while nobody is logged in. */
    boolean answerIfLoggedOut(V2TIMCallback callback) {
        if (getLoginStatus() == V2TIM_STATUS_LOGINED) {
            return false;
        }
        answer(callback, 6014, "not logged in");
        return true;
    }

    static void answer(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
