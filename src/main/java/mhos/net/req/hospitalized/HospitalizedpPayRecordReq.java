/*
 * Request for a patient's inpatient prepayment recharge records. The service name is preset, and
 * the caller fills in the inpatient number, card and identity fields and the hospital number.
 * Unset fields stay null.
 */
package mhos.net.req.hospitalized;

import modulebase.net.req.MBasePageReq;

public class HospitalizedpPayRecordReq extends MBasePageReq {

    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.queryRechargeRecord";


    /**
     * inhospitalrecordnumber =   '',--住院号
     * patientcode =   '',-- 就诊卡号
     * patientidentitycardnumber =   '',--身份证号
     * patientidentitycardtype =  '',--110003身份证
     * patientmedicalcardnumber =  '',--就诊卡号
     * patientmedicalcardtype =  '',-- 10002:门诊病历号 120001:就诊卡号
     * hosid =  '',--医院编号
     */

    private static final long serialVersionUID = 1L;

    public String inhospitalrecordnumber;
    public String patientcode;
    public String patientidentitycardnumber;
    /**
     * Type code paired with patientidentitycardnumber below.
     */
    public String patientidentitycardtype;
    public String patientmedicalcardnumber;
    /**
     * Type code paired with patientmedicalcardnumber, using the card type values listed above.
     */
    public String patientmedicalcardtype;
    public String hosid;
}
