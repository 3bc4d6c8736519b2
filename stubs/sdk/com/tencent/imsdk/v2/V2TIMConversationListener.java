// Stand-in for the Tencent IM SDK's conversation listener (com.tencent.imsdk.v2): told when the
// logged-in user's total of unread messages changes.
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
