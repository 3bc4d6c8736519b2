/*
 * Request extending MBaseReq with the login user id, common patient id and org id.
 */
package mroom.net.req.drug_person;

import modulebase.net.req.MBaseReq;

public class GetDrugPersonListReq extends MBaseReq {

    public String loginUserId;
    public String userCommonPatId;
    public String orgid;
}
