/*
 * Completed-payment list request: the same patient fields as the detail request, minus
 * invoicenumber.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBaseReq;

public class ProjectPayCompleteReq extends MBaseReq {
    {
        service = "smarthos.yygh.ApiHosPayService.payCompleteList";
    }

    public String idcard;
    public String orgid;
    public String patientcode;
}
