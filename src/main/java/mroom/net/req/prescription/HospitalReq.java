/*
 * Lists the hospitals in a city, with the area hospital service name preset.
 */
package mroom.net.req.prescription;

import modulebase.net.req.MBaseReq;

/**
 * 约传
 *
 */

public class HospitalReq extends MBaseReq {

    /**
     * Fixes the Java serialization version for this class.
     */
    private static final long serialVersionUID = 1L;

    public String cityid;

    public String service = "smarthos.yygh.ApiHospitalService.areaHosList";

}
