/*
 * Request for one detail record, by its ID and the logged-in user.
 */
package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class VaccineDetailsReq extends MBaseReq {
    /** 接种单ID */
    public String detailId;
    /** 登录用户ID */
    public String loginUserId;
}
