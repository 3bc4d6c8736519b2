package mhos.net.req.guide;

import modulebase.net.req.MBaseReq;

public class SymptomReq extends MBaseReq {

    public String gender;
    public String age;
    public String partId;
}
