// Stand-in for Tencent's TUIKit (com.tencent.qcloud.tim.uikit): initialises the IM stand-in and
// tells the kit's IMEventListeners of each new message.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only the first init registers the message listener, which hands each new message to every kit
 * listener; a null or already added listener is not added again.
 */
public class TUIKitImpl {
    private static final List<IMEventListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static boolean listening;

    public static synchronized void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs.getSdkConfig());
        ConversationManagerKit.getInstance();
        if (!listening) {
            listening = true;
            V2TIMManager.getInstance().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    for (IMEventListener listener : LISTENERS) {
                        listener.onNewMessage(msg);
                    }
                }
            });
        }
    }

    static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    static void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }
}
