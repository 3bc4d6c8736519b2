/*
 * Sends patIdcard under the idcard-modify service name set on construction.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class MAccountPatEditIdCardReq extends MBaseReq {
    public String patIdcard;

    {
        service = "smarthos.user.pat.idcard.modify";
    }
}
