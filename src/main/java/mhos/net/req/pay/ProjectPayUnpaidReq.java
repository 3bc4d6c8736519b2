package mhos.net.req.pay;

import modulebase.net.req.MBaseReq;

public class ProjectPayUnpaidReq extends MBaseReq {

    public String jzkh;
    public String orgid;
    public String patid;
    public String patvisitid;
    public String type;
}
