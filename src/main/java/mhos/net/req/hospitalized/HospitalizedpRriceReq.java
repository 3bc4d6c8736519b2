package mhos.net.req.hospitalized;

import modulebase.net.req.MBasePageReq;

public class HospitalizedpRriceReq extends MBasePageReq {

    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.queryDailyHospitalizationList";


    /**
     costdate: '',--床日期
     hospitalno: '',--住院号
     patientid: '',--就诊卡号
     idcard: '',--身份证号
     idcardtype: '',--110003身份证
     patientmedicalcardnumber: '', --就诊卡号
     patientmedicalcardtype: '',--10002:门诊病历号 120001:就诊卡号
     hosid: '',--医院编号
     */

    private static final long serialVersionUID = 1L;

    public String hosid;
    public String patientmedicalcardtype;
    public String idcardtype;
    public String patientmedicalcardnumber;

    /**
     * hospitalno, patientid and idcard carry what the recharge requests call
     * inhospitalrecordnumber, patientcode and patientidentitycardnumber.
     */
    public String hospitalno;
    public String patientid;
    public String idcard;
    /**
     * costdate is plain text; no date format is enforced here.
     */
    public String costdate;
}
