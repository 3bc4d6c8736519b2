/*
 * Holds the fields to settle a prescription order, with optional points and coupon deductions and
 * the trade channel.
 */
package mroom.net.req.drugs;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 处方结算信息
 */

public class DrugPayReq extends MBaseReq{
    public String service="smarthos.recipe.order.pay.v1";

    public String orderId;

    /**
     * An int, so it is 0 when no points are set.
     */
    public int patIntegralNum;

    public String patCouponId;

    public String tradeChannel;

    public String openid;
}
