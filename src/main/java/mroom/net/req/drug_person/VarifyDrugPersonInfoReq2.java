/*
 * Request extending MBaseReq with just id number, mobile, name and the two patient ids.
 */
package mroom.net.req.drug_person;

import modulebase.net.req.MBaseReq;

public class VarifyDrugPersonInfoReq2 extends MBaseReq {

    public String idNo;
    public String mobileNo;
    public String name;
    public String userCommonPatId;
    public String userPatId;
}
