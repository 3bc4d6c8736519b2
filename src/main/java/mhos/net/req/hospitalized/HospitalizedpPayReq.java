package mhos.net.req.hospitalized;

import modulebase.net.req.MBasePageReq;

/**
 * 自助缴费--住院预交金缴费接口请求参数
 */
public class HospitalizedpPayReq extends MBasePageReq {

    private static final long serialVersionUID = 1L;

    /**
     * Same ApiPrepaidInpatientGoldService as the recharge record query, but uses prepaidRecharge.
     */
    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.prepaidRecharge";

    /**
     * paymode : 120005:支付宝 120006:微信
     * patvisitid : 住院号
     * payamount : 金额，单位元
     */

    public String paymode;//info-->paymode
    public String patvisitid;//info-->住院号/住院ID
    /**
     * The amount stays text in yuan, e.g. "12.50"; nothing here converts or checks it.
     */
    public String payamount;//金额：单位元。
    public String patid;//info--》patid

    /**
     * inhospitalrecordnumber =   '',--住院号
     * patientcode =   '',-- 就诊卡号
     * patientidentitycardnumber =   '',--身份证号
     * patientidentitycardtype =  '',--110003身份证
     * patientmedicalcardnumber =  '',--就诊卡号
     * patientmedicalcardtype =  '',-- 10002:门诊病历号 120001:就诊卡号
     */

    public String inhospitalrecordnumber;
    public String patientcode;
    public String patientidentitycardnumber;
    public String patientidentitycardtype;
    public String patientmedicalcardnumber;
    public String patientmedicalcardtype;
    public String hosid;
    /**
     * payChannelId and notify start with fixed values. Both are public, so a caller can still
     * overwrite them.
     */
    public String payChannelId = "APP";//为固定值：APP
    public String notify = "支付成功";//info-->notify 为固定值：支付成功
}
