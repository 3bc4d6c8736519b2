/*
 * Request for the hot standard departments, with no parameters beyond the service name.
 */
package dranodor.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * Hot departments.
 */
public class HotDeptReq extends MBaseReq {
    {
        service = "smarthos.system.hot.stddept.list";
    }
}
