/*
 * Pay-detail request sending identificationnumber, medicalprescription, orgid and state, all as
 * strings, under payDetails.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBaseReq;

public class ProjectPayDetailsReq extends MBaseReq {
    {
        service = "smarthos.yygh.ApiHosPayService.payDetails";
    }

    public String identificationnumber;
    public String medicalprescription;
    public String orgid;
    public String state;
}
