/*
 * Request naming an order, the logged-in user and a pay provider. Unlike its sibling requests, it
 * keeps its fields private behind getters and setters.
 */
package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class OrderReq extends MBaseReq {
    public String getLoginUserId() {
        return loginUserId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayProvider() {
        return payProvider;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayProvider(String payProvider) {
        this.payProvider = payProvider;
    }

    /**
     * All three fields stay null until their setters run. toString prints orderId before
     * loginUserId, which is the reverse of their declaration order.
     */
    private String loginUserId;
    private String orderId;
    private String payProvider;

    @Override
    public String toString() {
        return "OrderReq{" +
                "orderId='" + orderId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", payProvider='" + payProvider + '\'' +
                '}';
    }
}
