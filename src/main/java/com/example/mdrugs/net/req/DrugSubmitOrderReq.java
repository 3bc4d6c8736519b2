/*
 * Request carrying what is needed to submit a drug order: delivery address, shipping mode, invoice
 * details, quantity, drug id and buyer messages. Most fields go through getters and setters. The
 * recipient, hospital, bed and station fields are public, are assigned directly and are left out
 * of toString. isInvoice starts at "0", and the other invoice fields sit beside it.
 */
package com.example.mdrugs.net.req;

import java.io.Serializable;
import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

public class DrugSubmitOrderReq extends MBaseReq {
    /**
     * Starts at "0", so a request built without calling setIsInvoice states that no invoice is
     * wanted.
     */
    private String isInvoice="0";//是否要发票（0 否 ，1是）
    public String receiptName;//收货名字
    public String receiptPhone;//收货手机号
    /**
     * A string code, "0" or "1", not a boolean.
     */
    private String freightCollectFlag;//  freightCollectFlag为0，是到付，为1是回执
    private String loginUserId;//用户id
    private String invoiceType;//开票类型（0：个人 ，1： 单位）
    private String invoiceRise;//发票抬头（0：普通发票  ，1：增值税发票）
    private String riseContent;//抬头内容
    private String companyName;//公司名称
    private String invoiceContent;//发票内容
    private String identificationNumber;//身份证号
    private String patAddressId;//地址id
    private String email;//email
    /**
     * A primitive int, so an unset amount is 0.
     */
    private int amount;//商品数目
    private String drugId;//商品id

    /**
     * Stored by reference through setBuyerMessages, and each entry pairs a hosId with a message.
     */
    private ArrayList<BuyerMessage> buyerMessages;//留言商品
    public String hosName;//医院名称
    public String hosDeptName;//部门名称
    /**
     * A string flag, "0" or "1", not a boolean.
     */
    public String inHospitalFlag;//是否是住院(0:否 ;1:是；)
    public String bedNumber;//床位号
    /**
     * Like the other public fields here, it has no accessor and is not printed.
     */
    public String poststationId;//服务ID

    public int getAmount() {
        return amount;
    }

    public ArrayList<BuyerMessage> getBuyerMessages() {
        return buyerMessages;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getEmail() {
        return email;
    }

    public String getFreightCollectFlag() {
        return freightCollectFlag;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceRise() {
        return invoiceRise;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getPatAddressId() {
        return patAddressId;
    }

    public String getRiseContent() {
        return riseContent;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBuyerMessages(ArrayList<BuyerMessage> buyerMessages) {
        this.buyerMessages = buyerMessages;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFreightCollectFlag(String freightCollectFlag) {
        this.freightCollectFlag = freightCollectFlag;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceRise(String invoiceRise) {
        this.invoiceRise = invoiceRise;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setPatAddressId(String patAddressId) {
        this.patAddressId = patAddressId;
    }

    public void setRiseContent(String riseContent) {
        this.riseContent = riseContent;
    }

    @Override
    public String toString() {
        return "DrugSubmitOrderReq{" +
                "isInvoice='" + isInvoice + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceRise='" + invoiceRise + '\'' +
                ", riseContent='" + riseContent + '\'' +
                ", companyName='" + companyName + '\'' +
                ", invoiceContent='" + invoiceContent + '\'' +
                ", identificationNumber='" + identificationNumber + '\'' +
                ", patAddressId='" + patAddressId + '\'' +
                ", drugId='" + drugId + '\'' +
                ", freightCollectFlag='" + freightCollectFlag + '\'' +
                ", email='" + email + '\'' +
                ", amount=" + amount +
                ", buyerMessages=" + buyerMessages +
                '}';
    }

    /**
     * Static nested and Serializable, so entries can be used wherever java.io.Serializable is
     * required, even though the outer request does not implement it.
     */
    public static class BuyerMessage implements Serializable {
        private String hosId;//医院id
        private String message;//留言内容

        public String getHosId() {
            return hosId;
        }

        public String getMessage() {
            return message;
        }

        public void setHosId(String hosId) {
            this.hosId = hosId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "BuyerMessage{" +
                    "hosId='" + hosId + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
