// Stand-in for the TRTC meeting demo module's TRTCMeeting (com.tencent.liteav.meeting.model), which
// has no artifact: logging in goes through the IM stand-in (V2TIMManager), as the module's does.
package com.tencent.liteav.meeting.model;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

public class TRTCMeeting {
    private static TRTCMeeting instance;
    private final Context context;

    private TRTCMeeting(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TRTCMeeting sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCMeeting(context);
        }
        return instance;
    }

    public void login(int sdkAppId, String userId, String userSig, final TRTCMeetingCallback.ActionCallback callback) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onCallback(0, "login success");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }
        });
    }
}
