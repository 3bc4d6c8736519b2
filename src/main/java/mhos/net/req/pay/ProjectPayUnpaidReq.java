/*
 * Unpaid-list request; jzkh, orgid, patid, patvisitid and type go as strings under unpayList.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBaseReq;

public class ProjectPayUnpaidReq extends MBaseReq {
    {
        service = "smarthos.yygh.ApiHosPayService.unpayList";
    }

    public String jzkh;
    public String orgid;
    public String patid;
    public String patvisitid;
    public String type;
}
