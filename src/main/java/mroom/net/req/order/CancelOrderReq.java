package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

/**
 * 取消订单
 *
 */

public class CancelOrderReq extends MBaseReq {
    public String orgid; //机构号
    /**
     * Order number of the booking to cancel; the visit date goes with it.
     */
    public String orderid; //单据号
    public String visitdate; //就诊时间
    public String oper; //操作员
    public String pass; //密码
}
