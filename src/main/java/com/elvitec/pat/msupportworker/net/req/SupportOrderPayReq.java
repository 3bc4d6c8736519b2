/*
 * Payment request on top of MBaseReq holding an order id, user, pay provider code, order number, a
 * code from the provider and a second id, all private behind getters and setters. rewardOrderId is
 * the one public field and has no accessors.
 */
package com.elvitec.pat.msupportworker.net.req;

import modulebase.net.req.MBaseReq;

public class SupportOrderPayReq extends MBaseReq {
    private String orderId;
    /**
     * Set directly, since it has no getter or setter, and toString does not print it.
     */
    public String rewardOrderId;
    private String loginUserId;
    private String payProvider; // 微信：WECHAT 支付宝：ALIPAY
    private String orderNumber; // 在公司的订单号
    private String code; // 微信获取到的CODE
    private String id; // 打赏订单的主键

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayProvider() {
        return payProvider;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayProvider(String payProvider) {
        this.payProvider = payProvider;
    }

    @Override
    public String toString() {
        // Output is labelled "OrderReq{", so log lines carry that prefix; it covers six fields.
        return "OrderReq{" +
                "orderId='" + orderId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", payProvider='" + payProvider + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", code='" + code + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
