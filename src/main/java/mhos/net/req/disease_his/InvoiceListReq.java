/*
 * Holds five private string parameters for an invoice list request. The fields are reached only
 * through the getter and setter pairs, unlike the public fields of CheckOutReq. Each setter stores
 * exactly what it is given, and each getter returns it unchanged.
 */
package mhos.net.req.disease_his;

import modulebase.net.req.MBaseReq;

/**
 * 获取发票列表请求参数
 */
public class InvoiceListReq extends MBaseReq {
    /**
     * loginUserId
     * Vs
     * 当前用户ID
     */
    private String loginUserId;
    /**
     * userCommonPatId
     * Vs
     * 就诊人登录别名
     */
    private String userCommonPatId;

    /**
     * visitNumber
     * Vs
     * 住院流水号
     */
    private String visitNumber;


    /**
     * invoicenumber
     * Vs
     * 住院发票号
     */
    private String invoicenumber;

    /**
     * outreg
     * Vs
     * 出院登记号
     */
    private String outreg;


    /**
     * Returns null until setLoginUserId has been called.
     */
    public String getLoginUserId() {
        return loginUserId;
    }

    /**
     * No validation here: a null, empty or duplicate value is stored as passed and replaces any
     * earlier one.
     */
    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getUserCommonPatId() {
        return userCommonPatId;
    }

    /**
     * Stores the value unchecked; a later call overwrites an earlier one.
     */
    public void setUserCommonPatId(String userCommonPatId) {
        this.userCommonPatId = userCommonPatId;
    }

    public String getVisitNumber() {
        return visitNumber;
    }

    public void setVisitNumber(String visitNumber) {
        this.visitNumber = visitNumber;
    }

    public String getInvoicenumber() {
        return invoicenumber;
    }

    public void setInvoicenumber(String invoicenumber) {
        this.invoicenumber = invoicenumber;
    }

    public String getOutreg() {
        return outreg;
    }

    public void setOutreg(String outreg) {
        this.outreg = outreg;
    }

    /**
     * Lists all five fields in declaration order, with null fields shown as the text null inside
     * quotes.
     */
    @Override
    public String toString() {
        return "InvoiceListReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", userCommonPatId='" + userCommonPatId + '\'' +
                ", visitNumber='" + visitNumber + '\'' +
                ", invoicenumber='" + invoicenumber + '\'' +
                ", outreg='" + outreg + '\'' +
                '}';
    }
}
