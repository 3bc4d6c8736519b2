/*
 * Order request shared by several calls. The private order id, user id, pay provider, order
 * number, code and id have accessors. Public fields serve payment (readyPayNum, expid, qrcode) and
 * the acceptance query (rewardOrderId). toString prints only the six private fields.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 订单获取请求
 */
public class OrderReq extends MBaseReq {

    private String orderId;//订单id
    private String loginUserId;
    private String payProvider;
    private String orderNumber;
    /**
     * Code here is a string, unlike the int code in the payment-success request.
     */
    private String code;
    private String id;
    //缴费
    public String readyPayNum;
    /**
     * Like readyPayNum above, the payment fields are public with no accessors and are left out of
     * toString, so they are assigned directly.
     */
    public String expid;
    public String qrcode;
    //承兑查询
    public String rewardOrderId;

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

    /**
     * rewardOrderId is public and also has this getter and a setter; both reach the same field,
     * and toString leaves it out.
     */
    public String getRewardOrderId() {
        return rewardOrderId;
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

    public void setRewardOrderId(String rewardOrderId) {
        this.rewardOrderId = rewardOrderId;
    }

    /**
     * Logs the six private fields, each quoted, so an unset one shows as 'null'.
     */
    @Override
    public String toString() {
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
