package ext.sdk.core.device.badge;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * Stand-in for the launcher-icon badge helper: no launcher here shows a badge, so refresh only
 * reads the chat unread total and keeps it as the count the icon would show.
 */
public class AppBadgeManager {
    private static final AppBadgeManager instance = new AppBadgeManager();
    private int count;

    public static AppBadgeManager getInstance() {
        return instance;
    }

    public void refresh() {
        count = ConversationManagerKit.getInstance().getUnreadTotal();
    }

}
