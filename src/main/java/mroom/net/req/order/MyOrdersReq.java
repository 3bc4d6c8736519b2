/*
 * Holds a paged query of a user's appointment orders, where the constructor presets the service
 * name and organisation id.
 */
package mroom.net.req.order;

import modulebase.net.req.MBasePageReq;

/**
 * 获取用户预约单
 *
 */

public class MyOrdersReq extends MBasePageReq{
    public String hzid;

    public String orgid;

    public String id;

    public String service;

    public String orderState;//订单状态 -1 待挂号

    public String orderid;//就诊卡号
    /**
     * Assigns defaults that callers may overwrite after construction; a caller that leaves orgid
     * alone sends the preset organisation.
     */
    public MyOrdersReq() {
        service = "smarthos.yygh.apiOrderService.wlmzOrderList";
        orgid = "1200000000";
    }
}
