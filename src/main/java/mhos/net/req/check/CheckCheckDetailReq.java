package mhos.net.req.check;

import modulebase.net.req.MBaseReq;

/**
 * Declares no service field of its own.
 */
public class CheckCheckDetailReq extends MBaseReq {

    /**
     * 登录用户ID
     * Vs
     */
    public String loginUserId;

    /**
     * 就诊者ID
     * Vs
     */
    public String adminid;

    /**
     * 患者就诊卡编号
     * Vs
     */
    public String visitingCardNumber;

    /**
     * 状态
     * result
     * 更改状态
     * 0 <无状态> 1 成功 2 失败
     */
    public String result;
    /**
     * These four fields have no documentation and stay null until a caller assigns them.
     */
    public String patIdcard;
    public String patMobile;
    public String patName;
    public String inspectNo;
}
