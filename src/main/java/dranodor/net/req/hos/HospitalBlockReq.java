/*
 * Request for the buildings of the hospital given by bookHosId.
 */
package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

/**
 * Buildings of a hospital.
 */
public class HospitalBlockReq extends MBaseReq {
    {
        service = "smarthos.system.hos.building.list";
    }
    public String bookHosId;
}
