/*
 * Repay request with an order id, the logged-in user id and a pay provider. The order id is stored
 * in orderCatchId but exposed as getOrderId and setOrderId, so toString logs it under the name
 * orderCatchId.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

public class OrderRepayReq extends MBaseReq {

    /**
     * Reached only through getOrderId and setOrderId: setOrderId("O1") stores "O1" here.
     */
    private String orderCatchId;
    private String loginUserId;
    private String payProvider;

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getOrderId() {
        return orderCatchId;
    }

    public String getPayProvider() {
        return payProvider;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderId(String orderId) {
        this.orderCatchId = orderId;
    }

    /**
     * Pay provider is free text; no allowed values are checked in this class.
     */
    public void setPayProvider(String payProvider) {
        this.payProvider = payProvider;
    }

    @Override
    public String toString() {
        return "OrderRepayReq{" +
                "orderCatchId='" + orderCatchId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", payProvider='" + payProvider + '\'' +
                '}';
    }
}
