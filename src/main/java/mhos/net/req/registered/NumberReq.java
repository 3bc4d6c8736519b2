package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * The numbers left in one schedule (schid) of a hospital, morning or afternoon (ampm).
 */
public class NumberReq extends MBaseReq {
    {
        service = "smarthos.yygh.ApiDoctorService.numlist";
    }
    public String hosid;
    public String schid;
    public String ampm;
    public String sfSsPb;
}
