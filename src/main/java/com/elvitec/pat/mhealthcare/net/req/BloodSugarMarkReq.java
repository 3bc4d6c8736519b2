package com.elvitec.pat.mhealthcare.net.req;

/**
 * Marks a blood-sugar reading (glucoseId) with a standard code (stdCode).
 */
public class BloodSugarMarkReq extends BloodPressureReq {

    public String glucoseId;
    public String stdCode;
}
