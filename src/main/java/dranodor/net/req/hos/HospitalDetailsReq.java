/*
 * Request for one hospital's details, identified by its bookHosId.
 */
package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

/**
 * Details of a hospital.
 */
public class HospitalDetailsReq extends MBaseReq {
    {
        service = "smarthos.system.hos.info";
    }
    public String bookHosId;
}
