/*
 * Request for adding a person to a detail record: patient and user IDs, name, ID number, phone,
 * relation, default flag, address and appointment date, all as strings.
 */
package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class AddVaccinePersonReq extends MBaseReq {
    /** 接种单ID */
    public String detailId;
    /** 就诊人ID */
    public String patientId;
    /** 登录用户ID */
    public String loginUserId;
     public String name;
    public String idNumber;
    public String phone;
    public String relationId;
    public String isDefault;
    public String detailAddress;
    public String appointmentDate;
}
