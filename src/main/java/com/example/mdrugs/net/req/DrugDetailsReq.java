/*
 * Request used for drug-order calls, holding drug id, user id, order number, refund reason,
 * identity number, status code and page number. Each field has a getter and setter, and toString
 * prints all seven. Callers set only what a given call needs, and the rest stay null or 0.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

//订单详情
public class DrugDetailsReq extends MBaseReq {
    private String drugId;//药品id
    private String loginUserId;//用户id
    private String orderNumber;//订单号
    private String reason;//退款原因
    private String identificationNumber;//身份证
    /**
     * The status is held as a string code such as "10" or "-24", not as an int, so callers pass
     * the code as text.
     */
    private String status;//10：待付款//20：待打药1、发货，2.退款中，退款成功 30：待收货   40:待评价   50：已完成 -24：已取消，-34：已退款
    /**
     * A primitive int, so an unset page number is 0 rather than null.
     */
    private int pageNum;
    public String getDrugId() {
        return drugId;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DrugDetailsReq{" +
                "drugId='" + drugId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", reason='" + reason + '\'' +
                ", identificationNumber='" + identificationNumber + '\'' +
                ", status='" + status + '\'' +
                ", pageNum=" + pageNum +
                '}';
    }
}
