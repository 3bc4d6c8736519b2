package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

/**
 * Hospitals of a city.
 */
public class HospitalReq extends MBaseReq {
    public String cityid;
}
