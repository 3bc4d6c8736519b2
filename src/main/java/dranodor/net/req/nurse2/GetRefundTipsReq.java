/*
 * Request fields for fetching refund tips for one order number.
 */
package dranodor.net.req.nurse2;

import modulebase.net.req.MBaseReq;

public class GetRefundTipsReq extends MBaseReq {
    public String orderNumber;
    public String orderType;
    public String loginUserId;
}
