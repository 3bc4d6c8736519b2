/*
 * User-info request with no fields beyond its fixed service name.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class UserInfoGetReq extends MBaseReq {
    {
        service = "smarthos.user.pat.info";
    }
}
