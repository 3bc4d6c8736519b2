// Stand-in for TUIKit's IMEventListener (com.tencent.qcloud.tim.uikit.base): the IM events an app
// may override; each does nothing by default.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onNewMessage(V2TIMMessage msg) {
    }
}
