/*
 * Logout request; carries only the service name set on construction.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class UserOutLoginReq extends MBaseReq {
    {
        service = "smarthos.user.pat.logout";
    }
}
