/*
 * Request extending MBaseReq with identity fields (id number, mobile, name, two patient ids) plus
 * authcode, flowId, base64FaceUrl and medicineId.
 */
package mroom.net.req.drug_person;

import modulebase.net.req.MBaseReq;

public class VarifyDrugPersonInfoReq extends MBaseReq {

    public String idNo;
    public String mobileNo;
    public String name;
    public String userCommonPatId;
    public String userPatId;
    public String authcode;
    public String flowId;
    public String base64FaceUrl;
    public String medicineId;
}
