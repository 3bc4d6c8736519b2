package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

public class OrderCallNumberReq extends MBaseReq {

    public String[] onlineOutpatientIds;
}
