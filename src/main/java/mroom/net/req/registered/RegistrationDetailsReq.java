package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

public class RegistrationDetailsReq extends MBaseReq {

    public String id;
}
