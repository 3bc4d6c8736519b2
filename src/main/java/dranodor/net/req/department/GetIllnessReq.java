package dranodor.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * Illness names of a standard department.
 */
public class GetIllnessReq extends MBaseReq {
    {
        service = "smarthos.system.stddept.illness.list";
    }
    public String stdDeptId;
}
