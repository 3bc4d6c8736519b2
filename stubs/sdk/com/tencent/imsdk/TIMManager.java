// Stand-in for the Tencent IM SDK's older TIMManager (com.tencent.imsdk): answers from the same
// login state as V2TIMManager (1 logged in, 3 logged out) and keeps the offline push settings.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private TIMOfflinePushSettings offlinePushSettings;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public int getLoginStatus() {
        return V2TIMManager.getInstance().getLoginStatus();
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }
}
