/*
 * Request for the floor list of the building given by buildingId.
 */
package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

/**
 * Floors of a building.
 */
public class HospitalFloor extends MBaseReq {
    {
        service = "smarthos.system.hos.floor.list";
    }
    public String buildingId;
}
