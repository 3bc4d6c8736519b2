/*
 * Lists delivery records, filtered by the shipping status string.
 */
package mroom.net.req.express;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 订单快递列表接口
 */

public class ExpressReq extends MBaseReq{
    public String service="smarthos.online.shipping.list";

    public String shippingStatus;

}
