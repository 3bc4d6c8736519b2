/*
 * Request whose initialiser sets the service name and which carries ksid and ysid.
 */
package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

public class OrderVieoReq extends MBaseReq {
    {
        service = "smarthos.online.outpatient.video.list";
    }

    public String ksid;
    public String ysid;
}
