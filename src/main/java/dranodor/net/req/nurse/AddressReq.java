package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * Service addresses or persons of a user, paged.
 */
public class AddressReq extends MBaseReq {
    public String loginUserId;
    public int pageNum;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
