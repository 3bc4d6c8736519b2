/*
 * Password-modify request sending patPassword together with a cid and captcha pair.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class UpdatePasswordReq extends MBaseReq {
    public String patPassword;
    public String cid;
    public String captcha;

    {
        service = "smarthos.user.pat.password.modify";
    }
}
