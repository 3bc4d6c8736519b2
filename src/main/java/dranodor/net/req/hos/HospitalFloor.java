package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

/**
 * Floors of a building.
 */
public class HospitalFloor extends MBaseReq {
    public String buildingId;
}
