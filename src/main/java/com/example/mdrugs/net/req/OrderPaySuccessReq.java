/*
 * Request reporting a completed payment: order number, the provider's trade id, payment time,
 * provider and status code, all set through setters.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

public class OrderPaySuccessReq extends MBaseReq {
    /**
     * Exposed as getOutTradeNo and setOutTradeNo and printed as outTradeNo, so no accessor uses
     * the field's own name.
     */
    private String orderNumber;//订单号
    private String thirdTradeNo;//支付宝或者微信返回的标识
    /**
     * A string in the stated pattern, not a Date, so callers format the time before setting it.
     */
    private String timestamp;//支付时间"yyyy-MM-dd HH:mm:ss"
    private String payProvider;// 支付服务商
    /**
     * Starts at 0 when setCode is never called.
     */
    private int code=0; //支付状态

    public int getCode() {
        return code;
    }

    public String getOutTradeNo() {
        return orderNumber;
    }

    public String getPayProvider() {
        return payProvider;
    }

    public String getThirdTradeNo() {
        return thirdTradeNo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.orderNumber = outTradeNo;
    }

    public void setPayProvider(String payProvider) {
        this.payProvider = payProvider;
    }

    public void setThirdTradeNo(String thirdTradeNo) {
        this.thirdTradeNo = thirdTradeNo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "OrderPaySuccessReq{" +
                "outTradeNo='" + orderNumber + '\'' +
                ", thirdTradeNo='" + thirdTradeNo + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", payProvider='" + payProvider + '\'' +
                ", code=" + code +
                '}';
    }
}
