// Stand-in for the TRTC demo login module's UserModel (com.tencent.liteav.login), which has no
// artifact: the signed-in user of the call and meeting screens.
package com.tencent.liteav.login;

public class UserModel {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
