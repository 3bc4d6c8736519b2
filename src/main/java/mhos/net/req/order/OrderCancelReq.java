package mhos.net.req.order;

import modulebase.net.req.MBaseReq;

/**
 * 门诊预约退号取消预约请求参数
 */
public class OrderCancelReq extends MBaseReq {
    /**
     * 操作类型
     * Vs
     *  oper='12'取消预约
     * oper='22'确认退号
     * oper='42'确认预约   门诊预约确认预约缴费使用，不需要机构编码
     */
    public String oper;

    /**
     * No service field here. oper selects the action, and orgid may be left empty when oper is 42.
     */
    public String orderid;

    /**
     * 机构编码
     * Vs
     */
    public String orgid;

    /**
     * 附加随机码
     * Vs
     */
    public String pass;

    /**
     * 就诊日期yyyy-mm-dd
     * Vs
     * 取消预约必要参数
     */
    public String visitdate;

}
