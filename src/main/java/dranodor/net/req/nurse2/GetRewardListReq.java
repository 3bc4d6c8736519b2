/*
 * Request for the reward list of one order detail.
 */
package dranodor.net.req.nurse2;

import modulebase.net.req.MBaseReq;

public class GetRewardListReq extends MBaseReq {
    public String orderDetailId;
    public String loginUserId;
}
