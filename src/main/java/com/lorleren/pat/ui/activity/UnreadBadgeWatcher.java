package com.lorleren.pat.ui.activity;

import com.lorleren.pat.ui.thirdpush.HUAWEIHmsMessageService;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

class UnreadBadgeWatcher implements ConversationManagerKit.MessageUnreadWatcher {
    final MainApplication.ForegroundTracker owner;

    UnreadBadgeWatcher(MainApplication.ForegroundTracker owner) {
        this.owner = owner;
    }

    /**
     * Every count, including zero, goes to the badge through owner.application.
     */
    @Override
    public void updateUnread(int i) {
        //设置未读消息数量
        HUAWEIHmsMessageService.updateBadge(owner.application, i);
    }
}
