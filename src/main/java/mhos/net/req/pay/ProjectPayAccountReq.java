/*
 * Clinic item pre-settlement request: the service name is preset and the caller supplies the
 * hospital number, card number and ID number.
 */
package mhos.net.req.pay;

import modulebase.net.req.MBasePageReq;

public class ProjectPayAccountReq extends MBasePageReq {

    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiHosPayService.clinicPayPreSettlement";

    public String orgid;//就诊患者的医院编号
    public String patientcode;//就诊患者的就诊卡号
    public String identificationNumbers;//患者身份证号

}
