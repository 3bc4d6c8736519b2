/*
 * Request extending MBaseReq with expid, identificationNumberList as one string, and invoiceNo.
 */
package mroom.net.req.drug_person;

import modulebase.net.req.MBaseReq;

public class MergePackageListReq extends MBaseReq {

    public String expid;
    public String identificationNumberList;
    public String invoiceNo;
}
