package mroom.net.req.home;

import modulebase.net.req.MBaseReq;

public class HomeAdReq extends MBaseReq {


}
