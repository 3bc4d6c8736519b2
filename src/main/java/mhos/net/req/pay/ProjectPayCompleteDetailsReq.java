/*
 * Completed-payment detail request sending idcard, invoicenumber, orgid and patientcode under the
 * payCompleteDetails service.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBaseReq;

public class ProjectPayCompleteDetailsReq extends MBaseReq {
    {
        service = "smarthos.yygh.ApiHosPayService.payCompleteDetails";
    }

    public String idcard;
    public String invoicenumber;
    public String orgid;
    public String patientcode;
}
