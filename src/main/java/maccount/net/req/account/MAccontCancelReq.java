/*
 * Request fields for account cancellation: user id, user type and cancellation password.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class MAccontCancelReq extends MBaseReq {

    public String loginUserId;

    public String userType = "PAT";//用户类型(PAT:用户端)

    public String cancelAccountPwd;
}
