/*
 * Check-report list request; an instance initializer fixes its service name, and every parameter
 * is a plain string.
 */
package mhos.net.req.check;

import modulebase.net.req.MBaseReq;

public class CheckReportReq extends MBaseReq {
    {
        service = "smarthos.user.pat.checkreport.list";
    }

    public String bdate;
    public String edate;
    public String hosid;
    public String idcard;
    public String medcardno;
    public String orgid;
}
