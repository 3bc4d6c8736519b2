package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HosDocToNetworkReq extends MBaseReq {

    public String bookDocId;
    public String bookHosId;
}
