/*
 * Inpatient lookup request for self-service payment: the service name is preset and the caller
 * sets three identity strings.
 */
package mhos.net.req.hospitalized;

import modulebase.net.req.MBasePageReq;

/**
 * 自助缴费--住院患者信息查询接口请求参数
 */
public class HospitalizedReq extends MBasePageReq {

    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.zyryxx";

    /**
     * Fixed serialization version for serialized instances.
     */
    private static final long serialVersionUID = 1L;

    public String orgid;//机构编码--患者所在的机构编码
    public String idcard;//证件号码--患者身份证号码
    public String idcardtype;//证件类型--患者证件类型
}
