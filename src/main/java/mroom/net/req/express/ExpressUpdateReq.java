/*
 * Saves a chosen logistics option against a shipping record by linking the two ids.
 */
package mroom.net.req.express;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 订单快递—保存修改接口
 */
public class ExpressUpdateReq extends MBaseReq {
    public String service = "smarthos.system.logistics.save";

    public String logisticsId;

    public String shippingId;
}
