/*
 * Fetches a patient's hospital orders by organisation and patient id.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * 获取病人信息于约传
 *
 */

public class RegistrationRecordReq extends MBaseReq {

    public String orgid;
    public String patientid;

    public String service;

    /**
     * Presets the service name, which callers may overwrite.
     */
    public RegistrationRecordReq() {
        service = "smarthos.yygh.apiOrderService.getHisOrder";
    }
}
