/*
 * Confirms receipt for one delivery record, identified by its primary key id.
 */
package mroom.net.req.express;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 订单快递— 确认收货接口
 */
public class ExpressCompleteReq extends MBaseReq {
    public String service = "smarthos.online.shipping.confirm";

    public String id;//主键id
}
