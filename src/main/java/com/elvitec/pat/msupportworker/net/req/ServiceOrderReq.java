/*
 * Extends MBaseReq with one public field, the order key.
 */
package com.elvitec.pat.msupportworker.net.req;

import modulebase.net.req.MBaseReq;

public class ServiceOrderReq extends MBaseReq {
    public String orderId;   //	订单的主键
}
