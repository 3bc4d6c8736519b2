/*
 * Request whose initialiser sets the service name; it sends an array of online outpatient ids.
 */
package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

public class OrderCallNumberReq extends MBaseReq {
    {
        service = "smarthos.yygh.apiOrderService.callNumber";
    }

    public String[] onlineOutpatientIds;
}
