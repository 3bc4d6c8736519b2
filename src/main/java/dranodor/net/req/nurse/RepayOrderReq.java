/*
 * Carries a repayment of a nursing order's difference: the user, the order detail, the amount and
 * the reason. payMoney is a String, so the caller supplies the amount already as text.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * Pays the difference of a nursing order again.
 */
public class RepayOrderReq extends MBaseReq {
    public String loginUserId;
    public String orderDetailId;
    public String payMoney;
    public String reason;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
