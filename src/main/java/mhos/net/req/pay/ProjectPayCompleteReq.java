package mhos.net.req.pay;

import modulebase.net.req.MBaseReq;

public class ProjectPayCompleteReq extends MBaseReq {

    public String idcard;
    public String orgid;
    public String patientcode;
}
