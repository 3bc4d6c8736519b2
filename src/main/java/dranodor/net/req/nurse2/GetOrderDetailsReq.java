/*
 * Request for order details, addressed either by organization main or sub order ids or by
 * help-request order ids.
 */
package dranodor.net.req.nurse2;

import modulebase.net.req.MBaseReq;

public class GetOrderDetailsReq extends MBaseReq {
    public String organizationOrderDetailId; // 机构子单id
    public String organizationOrderId; // 机构主单id
    public String demandOrderId; // 求助单主单id
    public String demandOrderDetailId; // 求助单子单id
    public String loginUserId;
}
