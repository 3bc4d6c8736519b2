/*
 * Asks for a department's schedule at a hospital, and can mark whether the department allows extra
 * numbers.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * 约传 获取科室人员
 *
 */

public class DeptWorkReq extends MBaseReq {

    public String hosId;

    public String deptId;

    public String service;

    public String isSspb;//是否是加号科室

    /**
     * Presets the service name; callers can still replace it.
     */
    public DeptWorkReq() {
        service = "smarthos.yygh.ApiDoctorService.ptpbinfo";
    }

}
