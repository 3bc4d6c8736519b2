/*
 * Request that adds a single hosId string to the fields of MBaseReq.
 */
package lorletor.net.req.organiztion;

import modulebase.net.req.MBaseReq;

public class OrganizationReq extends MBaseReq {
    public String hosId;
}
