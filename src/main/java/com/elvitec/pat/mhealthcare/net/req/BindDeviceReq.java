package com.elvitec.pat.mhealthcare.net.req;

import modulebase.net.req.MBaseReq;

/**
 * Binding a device to the user, with the holder (user A) and, for blood-pressure devices, an
 * optional second user B.
 */
public class BindDeviceReq extends MBaseReq {

    public String loginUserId;
    public String deviceId;
    public String imei;
    public String typeKey;
    public String self;
    public String showFlag;
    public String aplicationAName;
    public String aplicationAIdcard;
    public String aplicationAMobile;
    public String aplicationBName;
    public String aplicationBIdcard;
}
