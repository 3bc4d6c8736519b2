package mhos.net.req.pay;

import modulebase.net.req.MBaseReq;

public class ProjectPayDetailsReq extends MBaseReq {

    public String identificationnumber;
    public String medicalprescription;
    public String orgid;
    public String state;
}
