/*
 * First-level department list request: the service name is preset and the caller sets hosId and
 * the department kind flag sfSsPb.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * 获取一级科室列表请求参数
 */
public class HospitalOrderDeptsReq extends MBaseReq {

    public String service = "smarthos.yygh.ApiDepartmentService.oneClassDepartmentList";
    /**
     * sfSsPb
     * Vs
     */
    public String sfSsPb;// 1:特病科室,2:普通科室
    /**
     * 医院ID
     * Vs
     */
    public String hosId;
}
