package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HospitalDeptsMinorReq extends MBaseReq {

    public String deptcode;
}
