// Stand-in for TUIKit's ConversationManagerKit (com.tencent.qcloud.tim.uikit.modules.conversation):
// the unread total of the logged-in user's conversations, as the V2TIMManager stand-in counts them
// from the messages received and read; its watchers are told each change.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    private static ConversationManagerKit instance;
    private final List<MessageUnreadWatcher> watchers = new CopyOnWriteArrayList<>();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private ConversationManagerKit() {
        V2TIMManager.getInstance().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                for (MessageUnreadWatcher watcher : watchers) {
                    watcher.updateUnread((int) totalUnreadCount);
                }
            }
        });
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    public int getUnreadTotal() {
        return (int) V2TIMManager.getInstance().getTotalUnreadMessageCount();
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }
}
