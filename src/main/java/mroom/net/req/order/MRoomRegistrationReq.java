/*
 * Holds a registration payment request with organisation, health card and coupon, and presets the
 * payment mode and service name.
 */
package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

/**
 * 缴费信息
 */
public class MRoomRegistrationReq extends MBaseReq{
    /**
     * Fixes the Java serialization version, so adding or changing fields does not change it.
     */
    private static final long serialVersionUID = 1L;

    public String orgid;//机构号

    public  String ddid;//健康卡号

    public  String couponnumber;//优惠码

    public  String paymode = "1";//缴费方式标识(固定)

    public  String service = "smarthos.yygh.ApiyGHpaymentService.ghPayment";//接口标识

}
