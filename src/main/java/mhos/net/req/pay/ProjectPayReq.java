/*
 * Clinic item payment request with the service name preset. patIntegralNum is an int, so when no
 * points are given it defaults to 0 rather than null, unlike the string fields.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBasePageReq;

/**
 * 项目收费--缴费接口请求参数
 */
public class ProjectPayReq extends MBasePageReq {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiHosPayService.pay";

    public String paymode;//支付方式  140005支付宝     140006微信
    public String patvisitid;//接口：clinicPayPreSettlement.jsp的pay
    public String ddid;
    public String patid;//接口：clinicPayPreSettlement.jsp的pay
    public String patName;

    /**
     * couponid：优惠券id 注：没有优惠券可不传
     */
    public String patCouponId;
    /**
     * num:积分 注：没有积分可不传
     */
    public int patIntegralNum;

}
