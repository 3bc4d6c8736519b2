/*
 * Payment request fields set directly by callers; patIntegralNum is an int, so an unset count
 * stays 0.
 */
package lorletor.net.req.pay;

import modulebase.net.req.MBaseReq;

public class SignPayReq extends MBaseReq {
    public String contractId; //合同ID
    public String patCouponId; //优惠券ID
    public int patIntegralNum; //积分数
    public String tradeChannel;
}
