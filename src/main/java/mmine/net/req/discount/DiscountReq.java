/*
 * Paged request for the user's coupon list, narrowed by the couponStatus value sent.
 */
package mmine.net.req.discount;

import modulebase.net.req.MBasePageReq;

public class DiscountReq extends MBasePageReq
{
    public String service = "smarthos.coupon.mycoupon.list";

    public String couponStatus;
}
