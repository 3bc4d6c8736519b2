/*
 * Carries a refund of a nursing order: the order id, the service detail refunded and the reason,
 * each set through its own setter.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * Refund of a nursing order.
 */
public class OrderDrawbackReq extends MBaseReq {
    public String id;
    public String orderDetailId;
    public String reason;

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
