// Stand-in for the Tencent IM SDK's offline push manager (com.tencent.imsdk.v2): keeps the push
// token and whether the app is in the background; each call needs a logged-in user (else 6014).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;
    private boolean background;
    private int backgroundUnread;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().answerIfLoggedOut(callback)) {
            return;
        }
        this.config = config;
        V2TIMManager.answer(callback, 0, null);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().answerIfLoggedOut(callback)) {
            return;
        }
        background = true;
        backgroundUnread = unreadCount;
        V2TIMManager.answer(callback, 0, null);
    }

    public void doForeground(V2TIMCallback callback) {
        if (V2TIMManager.getInstance().answerIfLoggedOut(callback)) {
            return;
        }
        background = false;
        V2TIMManager.answer(callback, 0, null);
    }
}
