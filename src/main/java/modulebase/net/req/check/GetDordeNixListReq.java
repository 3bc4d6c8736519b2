/*
 * Request body that adds the login user id, a common contact id and an org id to MBaseReq.
 * toString prints only these three added fields, with none of the inherited ones.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class GetDordeNixListReq extends MBaseReq {
    /**
     * 登陆用户的id
     */
    public String loginUserId;
    /**
     * 常用联系人id
     */
    public String userCommonPatId;
    /**
     * pat 传空串
     */
    public String orgid;

    @Override
    public String toString() {
        return "GetDordeNixListReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", userCommonPatId='" + userCommonPatId + '\'' +
                ", orgid='" + orgid + '\'' +
                '}';
    }
}
