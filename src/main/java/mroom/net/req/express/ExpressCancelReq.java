/*
 * Cancels one delivery record, identified by its primary key id.
 */
package mroom.net.req.express;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 订单快递—取消订单接口
 */

public class ExpressCancelReq extends MBaseReq{
    public String service = "smarthos.online.shipping.cancel";

    public String id;//主键id
}
