/*
 * Carries the ids needed to delete a nursing order; mainOrderId has no setter and is assigned as a
 * field.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * Deletes a nursing order.
 */
public class DeleteOrderReq extends MBaseReq {
    public String loginUserId;
    public String orderId;
    public String mainOrderId;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
