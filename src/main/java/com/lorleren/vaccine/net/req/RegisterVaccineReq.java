/*
 * Request linking a subscription, a detail record and a patient for the logged-in user, all as
 * string IDs.
 */
package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class RegisterVaccineReq extends MBaseReq {
    /** 预约ID */
    public String subscriptionId;
    /** 接种单ID */
    public String detailId;
    /** 就诊人ID */
    public String patientId;
    /** 登录用户ID */
    public String loginUserId;
}
