/*
 * Request to save an order for a detail record and patient, with the appointment date and time
 * kept as separate strings.
 */
package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class SaveVaccineOrderReq extends MBaseReq {
    /** 接种单ID */
    public String detailId;
    /** 就诊人ID */
    public String patientId;
    /** 登录用户ID */
    public String loginUserId;
    public String appointmentDate;
    public String appointmentTime;

}
