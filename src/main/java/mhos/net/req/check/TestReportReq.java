/*
 * Request for a patient's check or test list: the service name is preset, and every other string
 * field stays null until the caller sets it.
 */
package mhos.net.req.check;

import modulebase.net.req.MBaseReq;

public class TestReportReq extends MBaseReq {
    public String service = "smarthos.yygh.apiQueryInspectionService.selectCheckList";
    public String inspcettype;
    public String orgid;
    public String medcardno;
    public String hosid;
    public String medcardsource;

    public String bdate;
    public String idcard;
    public String patientid;
    public String edate;
}
