/*
 * Fields for registering a patient user, from phone and captcha through personal details to the
 * invitation code.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class MAccountRegisterReq extends MBaseReq {
    public String phone;
    public String captcha;
    public String password;

    /**
     * Identifier of the sent verification code, paired with captcha.
     */
    public String cid;

    //注册
    public String openid;
    public String deviceId;
    public String patName;
    public String patIdcard;
    public String patPassword;
    public String invitationCode;

    public String service = "smarthos.user.pat.register";
}
