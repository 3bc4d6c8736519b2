/*
 * Request carrying only the logged-in user id for fetching the question list.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 获取问题列表
 */
public class CheckInQusReq extends MBaseReq {

    public String loginUserId;
}
