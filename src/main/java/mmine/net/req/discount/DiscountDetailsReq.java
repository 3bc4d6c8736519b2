/*
 * Request for one coupon's details, identified by couponId and sent under a fixed service name.
 */
package mmine.net.req.discount;

import modulebase.net.req.MBaseReq;

public class DiscountDetailsReq extends MBaseReq {

    public String service = "smarthos.coupon.mycoupon.info";

    public String couponId;
}
