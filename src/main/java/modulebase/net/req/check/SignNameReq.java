/*
 * Request body that adds a user id, a Base64 image and a user type, which defaults to PAT.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class SignNameReq extends MBaseReq {
    public String loginUserId;

    public String imageBase64;
    public String userType="PAT";//: PAT/USR
}
