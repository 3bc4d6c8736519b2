package mhos.net.req.medical;

import modulebase.net.req.MBasePageReq;

/**
 * 体检列表请求参数
 */
public class MedicalsReq extends MBasePageReq {

    public String service = "smarthos.yygh.apiQueryHealthExaminationService.selectHealthExaminationRecordList";

    /**
     * orgid : 机构编码
     * phone : 手机号
     * idcard: 身份证号
     * bdate : //required, 开始时间
     * edate: ''   //required, 结束时间
     */

    public String orgid;
    public String phone;
    public String idcard;

    /**
     * Both dates are required, yet they stay null until set; no format is checked here.
     */
    public String bdate;
    public String edate;

}
