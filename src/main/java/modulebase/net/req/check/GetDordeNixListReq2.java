package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class GetDordeNixListReq2 extends MBaseReq {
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
        // Prints the name GetDordeNixListReq, so log lines cannot tell this class from
        // GetDordeNixListReq.
        return "GetDordeNixListReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", userCommonPatId='" + userCommonPatId + '\'' +
                ", orgid='" + orgid + '\'' +
                '}';
    }
}
