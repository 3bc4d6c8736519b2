package mhos.net.req.guide;

import modulebase.net.req.MBaseReq;

public class PartReq extends MBaseReq {

    public String partSex;
    public String sex;
}
