// Stand-in for the Tencent IM SDK's offline push settings (com.tencent.imsdk).
package com.tencent.imsdk;

import android.net.Uri;

public class TIMOfflinePushSettings {
    private boolean enabled;
    private Uri c2cMsgRemindSound;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setC2cMsgRemindSound(Uri sound) {
        this.c2cMsgRemindSound = sound;
    }
}
