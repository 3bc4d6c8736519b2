// Stand-in for Tencent's TUIKit (com.tencent.qcloud.tim.uikit), the IM UI module that has no
// artifact: its entry points, over the V2TIMManager stand-in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        TUIKitImpl.init(context, sdkAppID, configs);
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static void login(String userID, String userSig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userID, userSig, new Answer(callback));
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new Answer(callback));
    }

    public static void addIMEventListener(IMEventListener listener) {
        TUIKitImpl.addIMEventListener(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        TUIKitImpl.removeIMEventListener(listener);
    }

    /** Hands an IM answer on to the kit's callback. */
    private static class Answer implements V2TIMCallback {
        private final IUIKitCallBack callback;

        Answer(IUIKitCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            if (callback != null) {
                callback.onSuccess(null);
            }
        }

        @Override
        public void onError(int code, String desc) {
            if (callback != null) {
                callback.onError("TUIKit", code, desc);
            }
        }
    }
}
