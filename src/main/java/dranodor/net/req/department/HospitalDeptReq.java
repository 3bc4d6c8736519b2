/*
 * Request for the standard department list service, carrying a department level and two booleans
 * for whether doctors and departments are included.
 */
package dranodor.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * 一级科室
 */
public class HospitalDeptReq extends MBaseReq {
    public String service = "smarthos.system.stddept.list";
    public int deptLevel;
    public boolean hasDoc;//是否包含医生
    public boolean hasDept;//是否包含科室
}
