package com.lorleren.pat.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;

import modulebase.net.res.im.GetImConfigRes;

/**
 * Keeps res because its userSig is read only after login succeeds.
 */
class ImLoginCallback implements IUIKitCallBack {
    final MainActivity activity;
    final GetImConfigRes res;

    ImLoginCallback(MainActivity activity, GetImConfigRes res) {
        this.activity = activity;
        this.res = res;
    }

    @Override
    public void onError(String s, int i, String s1) {
        Log.e("im error:", "imLogin " + "errorCode = " + i + ", errorInfo = " + s1);
    }

    @Override
    public void onSuccess(Object o) {
        Log.e("im onSuccess:", "onSuccess ");
        UserModel userModel = new UserModel();
        userModel.userSig = res.userSig;
        // Each getPat() call below must return a non-null patient, or this callback throws.
        userModel.userId = activity.appInstance.getPat().id;
        userModel.userAvatar = activity.appInstance.getPat().patAvatar;
        userModel.phone = activity.appInstance.getPat().patMobile;
        userModel.userName = activity.appInstance.getPat().patName;
        ProfileManager.getInstance().setUserModel(userModel);

        HashMap<String, Object> profileParam = new HashMap<>();
        profileParam.put("Tag_Profile_IM_Nick", activity.appInstance.getPat().patName);
        // The image key is sent only for a non-empty avatar. The nick is always sent, even when
        // null.
        if (!TextUtils.isEmpty(activity.appInstance.getPat().patAvatar)) {
            profileParam.put("Tag_Profile_IM_Image", activity.appInstance.getPat().patAvatar);
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new ViewDateListener(this));

        // Offline push is turned off with no C2C reminder sound. This is applied after every
        // successful login.
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setC2cMsgRemindSound(null);
        settings.setEnabled(false);
        TIMManager.getInstance().setOfflinePushSettings(settings);
    }
}
