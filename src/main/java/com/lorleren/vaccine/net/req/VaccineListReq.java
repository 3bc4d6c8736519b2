/*
 * Request for a list filtered by detail ID, month and classificationId, on behalf of the logged-in
 * user.
 */
package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class VaccineListReq extends MBaseReq {
    /** 接种单ID */
    public String detailId;
    /** 登录用户ID */
    public String loginUserId;
    /** 时间 */
    public String month;
    public String classificationId;
}
