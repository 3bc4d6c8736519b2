package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * The doctors of a department on a date (date null: all dates).
 */
public class DeptDocReq extends MBaseReq {
    public String deptId;
    public String date;
    public String isSspb;
    public String wlmzState;
}
