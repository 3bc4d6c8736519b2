/*
 * A request with a preset service value that carries the consumption type, the request id and an
 * int fee, which stays 0 unless set.
 */
package modulebase.net.req.deduction;

import modulebase.net.req.MBaseReq;

public class DeductionReq extends MBaseReq {
    public String service = "smarthos.coupon.pay.page";
    //消耗类型
    public String bizType;
    //请求ID
    public String bizId;
    //问诊费用
    public int fee;
}
