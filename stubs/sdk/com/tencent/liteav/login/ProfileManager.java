// Stand-in for the TRTC demo login module's ProfileManager (com.tencent.liteav.login), which has no
// artifact: keeps the signed-in user.
package com.tencent.liteav.login;

public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();
    private UserModel userModel;

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public void setUserModel(UserModel model) {
        userModel = model;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
