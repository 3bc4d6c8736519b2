/*
 * An instance initializer fixes the mobile-modify service name; both verification pairs and
 * patMobile go out in one request.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

/**
 * 修改绑定手机号：旧号的验证码(cid,captcha)与新号的验证码(newCid,newCaptcha)
 */
public class PhoneBindingReq extends MBaseReq {
    public String cid;
    public String captcha;
    public String newCid;
    public String newCaptcha;
    public String patMobile;

    {
        service = "smarthos.user.pat.mobile.modify";
    }
}
