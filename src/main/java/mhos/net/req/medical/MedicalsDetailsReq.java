/*
 * Health examination result request: the service name is preset, and the caller sets orgid, idcard
 * and the examination number on this page-based request.
 */
package mhos.net.req.medical;

import modulebase.net.req.MBasePageReq;

/**
 * 体检详情请求参数
 */
public class MedicalsDetailsReq extends MBasePageReq {

    /**
     * 体检详情接口
     */


    public String service = "smarthos.yygh.apiQueryHealthExaminationService.selectHealthExaminationResultList";

    /**
     * orgid : 机构编码
     * idcard: 身份证号
     * medicalexaminationcode :  体检号

     */

    public String orgid;
    public String idcard;
    public String medicalexaminationcode;

}
