package mhos.net.req.check;

import modulebase.net.req.MBaseReq;

public class CheckDetailReq extends MBaseReq {

    public String assayno;
    public String hosid;
    public String orgid;
}
