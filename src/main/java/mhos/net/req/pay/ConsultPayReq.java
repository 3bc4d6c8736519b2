package mhos.net.req.pay;

import modulebase.net.req.MBaseReq;

/**
 * patIntegralNum is a primitive int, so it is 0, never null, when no points are used.
 */
public class ConsultPayReq extends MBaseReq {

    public String service = "smarthos.consult.pay";
    /**
     * consultId
     * Vs
     */
    public String consultId;

    /**
     * tradeChannel
     * Vs
     * 交易渠道：1微信2支付宝
     */

    public String tradeChannel;


    /**
     * patCouponId
     * Vs
     * couponid：优惠券id 注：没有优惠券可不传
     */

    public String patCouponId;

    /**
     * patIntegralNum
     * Vs
     * num:积分 注：没有积分可不传
     */

    public int patIntegralNum;
}
