/*
 * Holds a rating for delivered drugs: order ids, shipping id, free text and a star value kept as a
 * String, with no service name here.
 */
package mroom.net.req.prescription;

import modulebase.net.req.MBaseReq;

/**
 * 确认收货
 */

public class DrugEvaluateReq  extends MBaseReq{
    public String orgid;

    public String hisOrderId;

    public String content;

    public String onlineShippingId;

    public String evaluateContent;

    public String hisGhOrderId;

    public String star;

}
