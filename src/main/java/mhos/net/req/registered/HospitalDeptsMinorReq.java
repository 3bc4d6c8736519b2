/*
 * Second-class department list request for one deptcode, with a fixed service name.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HospitalDeptsMinorReq extends MBaseReq {
    {
        service = "smarthos.yygh.ApiDepartmentService.twoClassDepartmentList";
    }

    public String deptcode;
}
