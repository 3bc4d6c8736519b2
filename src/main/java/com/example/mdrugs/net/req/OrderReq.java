/*
 * Request asking for third-party payment of an order, holding the order number, user id and
 * provider code. Each has a getter and setter, and toString prints all three.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

//第三方支付
public class OrderReq extends MBaseReq {
    private String orderNumber;//订单号
    private String loginUserId;//用户id
    /**
     * The provider is a string code, "0" or "1", not an int or enum, so callers pass the code as
     * text.
     */
    private String payProvider;//支付方式（0:微信支付，1:支付宝支付）

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayProvider() {
        return payProvider;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayProvider(String payProvider) {
        this.payProvider = payProvider;
    }

    @Override
    public String toString() {
        return "OrderReq{" +
                "orderNumber='" + orderNumber + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", payProvider='" + payProvider + '\'' +
                '}';
    }
}
