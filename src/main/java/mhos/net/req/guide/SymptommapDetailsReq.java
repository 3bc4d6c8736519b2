package mhos.net.req.guide;

import modulebase.net.req.MBaseReq;

public class SymptommapDetailsReq extends MBaseReq {

    public String partId;
    public String symId;
}
