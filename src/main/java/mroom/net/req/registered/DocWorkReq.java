/*
 * Asks for a doctor's schedule at a hospital and department, with doctor type and an extra-number
 * flag.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * 门诊预约 获取医生排班
 *
 */

public class DocWorkReq extends MBaseReq {

    public String hosId;

    public String docId;

    public String service;

    public String deptId;

    public String wlmzState;

    public String isSspb;//是否是加号科室
    public String ysType;

    /**
     * Presets the service name and sets wlmzState to "1", which a caller that never changes it
     * keeps.
     */
    public DocWorkReq() {
        service = "smarthos.yygh.ApiDoctorService.yspbinfo";
        wlmzState = "1";
    }

}
