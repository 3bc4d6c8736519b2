package com.elvitec.pat.mhealthcare.net.req;

import modulebase.net.req.MBaseReq;

/**
 * Request of the device and health-data services: binding, unbinding, record deletes and the
 * searches of the authorisation screen share it; each caller fills the fields it needs.
 */
public class MyDeviceReq extends MBaseReq {

    public String loginUserId;
    public String id;
    public String deviceId;
    public String imei;
    public String glucoseId;
    public String applyType;
    public String docName;
    public String nurseName;
    public String mobile;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
