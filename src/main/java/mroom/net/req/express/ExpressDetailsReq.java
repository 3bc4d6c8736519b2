/*
 * Looks up delivery details by invoice number rather than by record id.
 */
package mroom.net.req.express;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 订单快递详情接口
 */
public class ExpressDetailsReq extends MBaseReq {
    public String service = "smarthos.online.shipping.get";

    public String invoiceNo;

}
