package com.elvitec.pat.mhealthcare.net.req;

import modulebase.net.req.MBaseReq;

/**
 * Query of a user's blood-pressure and blood-sugar readings over a period.
 */
public class BloodPressureReq extends MBaseReq {

    public String loginUserId;
    public String periodType;
    public String applyUserId;
    public String grantUserId;
    public String deviceTypeId;
    public String id;
}
