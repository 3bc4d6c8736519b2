/*
 * Request with three id strings; sets no service name of its own.
 */
package mhos.net.req.order;

import modulebase.net.req.MBaseReq;

public class OrderNumberReq extends MBaseReq {

    public String hzid;
    public String id;
    public String patid;
}
