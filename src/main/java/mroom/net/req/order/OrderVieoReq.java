package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

public class OrderVieoReq extends MBaseReq {

    public String ksid;
    public String ysid;
}
