package mhos.net.req.order;

import modulebase.net.req.MBasePageReq;

/**
 * The prePayment service name is fixed.
 */
public class OrderTakeReq extends MBasePageReq {

    /**
     * 获取待缴费列表
     */

    public String service = "smarthos.yygh.apiOrderService.prePayment";
    /**
     * schid
     * Vs
     * 排班号
     */
    public String schid;

    /**
     *orgid
     * Vs
     * 机构编码
     */

    public String orgid;

    /**
     * patid
     * Vs
     * 就诊者ID
     */

    public String patid;
    /**
     * numid
     * Vs
     * 预约号
     */
    public String numid;

    /**
     * orderid
     * Vs
     * 预约订单ID
     */
    public String orderid;

    /**
     * isWlmz has no documented values and stays null unless a caller sets it.
     */
    public String isWlmz;

    public String patvisitid;//住院预约用到的

    /**
     * jzkh
     * Vs
     * 就诊卡号
     */
    public String jzkh;
}
