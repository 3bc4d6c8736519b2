/*
 * Request extending MBaseReq that carries only the patient id patId.
 */
package mroom.net.req.drug_person;

import modulebase.net.req.MBaseReq;

public class GetPackageListReq extends MBaseReq {

    public String patId;
}
