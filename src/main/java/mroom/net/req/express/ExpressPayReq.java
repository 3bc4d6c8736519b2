/*
 * Pays the delivery fee for a shipping record, with optional points and coupon deductions, the
 * trade channel and the insurance flag.
 */
package mroom.net.req.express;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 快递费支付接口
 */

public class ExpressPayReq extends MBaseReq {
    public String service = "smarthos.system.logistics.pay";

    public String shippingId;

    public String expressId;//主键id

    /**
     * An int, so it is 0 when unset.
     */
    public int patIntegralNum;

    public String patCouponId;

    public String tradeChannel;

    public String identificationNumberList;
    /**
     * Has the same name as the field in ExpressAddReq, whose comment gives 1 for insurance and 2
     * for self-pay.
     */
    public String medicalInsuranceFlag;
}
