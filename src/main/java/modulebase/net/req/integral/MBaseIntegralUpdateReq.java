/*
 * A request with preset service and integral type values. walkNum stays 0 and walkDate stays null
 * unless the caller fills them in.
 */
package modulebase.net.req.integral;

import java.util.Date;

import modulebase.net.req.MBaseReq;

public class MBaseIntegralUpdateReq extends MBaseReq {
    //步数
    public int walkNum;
    //步行日期
    public Date walkDate;
    public String service = "smarthos.integral.pat.add";
    //积分规则类型 SHARE_ARTICLE 分享文章
    public String integralType = "SHARE_ARTICLE";
}
