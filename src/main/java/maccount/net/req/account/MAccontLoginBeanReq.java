/*
 * Holds the login fields but, unlike its sibling account requests here, sets no service name
 * itself.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

/**
 * 登录（密码或验证码）
 */
public class MAccontLoginBeanReq extends MBaseReq {
    public String patMobile;
    public String patPassword;
    public String cid;
    public String captcha;
    public String deviceId;
}
