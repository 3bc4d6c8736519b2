/*
 * Holds the reply to a drug order submission: an outer envelope with a numeric code, a message, a
 * success flag and the order details in obj. DrugSubmitOrderDetails gathers order lines, totals,
 * address, invoice and inpatient data, and it nests DrugsInvoice and HosInfo. The order lines and
 * summary reuse cart types from DrugAddToCenterRes, and postStationInfo reuses
 * GetInstitutionRes.GetInstitutionObj. Each class only holds values and checks none of them; unset
 * primitives stay at 0 or false and unset references stay null.
 */
package com.example.mdrugs.net.res;

import java.io.Serializable;
import java.util.ArrayList;

import modulebase.net.res.DrugAddressEvent;

/**
 * Response envelope for order submission. It does not implement Serializable; only the nested
 * DrugSubmitOrderDetails, HosInfo and DrugsInvoice declare it.
 */
public class DrugSubmitOrderRes
{
    /**
     * code and succ are stored independently and nothing here keeps them consistent, so a caller
     * that checks one learns nothing about the other.
     */
    private int code;
    private String msg;

    /**
     * Stays null until setObj is called, so callers of getObj must handle a reply that carries no
     * details.
     */
    private DrugSubmitOrderRes.DrugSubmitOrderDetails obj;
    private boolean succ;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DrugSubmitOrderRes.DrugSubmitOrderDetails getObj() {
        return obj;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(DrugSubmitOrderRes.DrugSubmitOrderDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Because it implements Serializable, Java serialization of an instance also needs every
     * non-transient field value to be serializable; DrugsInvoice, HosInfo and GetInstitutionObj
     * declare it. No serialVersionUID is declared, so the runtime derives one from the class
     * structure, and adding or removing a field changes it.
     */
    public static class DrugSubmitOrderDetails implements Serializable
    {
        /**
         * Null until setDrugsInvoice is called; invoiceFlag is a separate field, and nothing here
         * ties the two together.
         */
        private DrugsInvoice drugsInvoice;
        /**
         * A public field with no getter or setter, like payProvider and specialRemarkDetailInfo;
         * toString leaves out all three.
         */
        public GetInstitutionRes.GetInstitutionObj postStationInfo;

        private boolean invoiceFlag;
        /**
         * Held as an int, so it reads 0 when never set, which callers cannot tell apart from an
         * explicit 0.
         */
        private int invalidSeconds;
        /**
         * Kept as a String rather than a boolean, so callers compare text values and must allow
         * for null.
         */
        private String freightCollectFlag;
        /**
         * Order lines use the cart item type from DrugAddToCenterRes.AddToCenter, and orderSummary
         * uses that class's CartSummary.
         */
        private ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> orderGroup;
        private DrugAddToCenterRes.AddToCenter.CartSummary orderSummary;
        /**
         * status and strStatus are separate strings; setting one does not update the other.
         */
        private String status;
        private DrugAddressEvent userPatAddress;
        private String strStatus;
        private String title;
        private String orderNumber;
        private String createTime;
        private boolean refund;

        public String payProvider;                    // 支付通道
        public HosInfo specialRemarkDetailInfo;       // 住院患者信息


        public String getCreateTime() {
            return createTime;
        }

        public DrugsInvoice getDrugsInvoice() {
            return drugsInvoice;
        }

        public String getFreightCollectFlag() {
            return freightCollectFlag;
        }

        public int getInvalidSeconds() {
            return invalidSeconds;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it change
         * this object's orderGroup.
         */
        public ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> getOrderGroup() {
            return orderGroup;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public DrugAddToCenterRes.AddToCenter.CartSummary getOrderSummary() {
            return orderSummary;
        }

        public String getStatus() {
            return status;
        }

        public String getStrStatus() {
            return strStatus;
        }

        public String getTitle() {
            return title;
        }

        public DrugAddressEvent getUserPatAddress() {
            return userPatAddress;
        }

        public boolean isInvoiceFlag() {
            return invoiceFlag;
        }

        public boolean isRefund() {
            return refund;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDrugsInvoice(DrugsInvoice drugsInvoice) {
            this.drugsInvoice = drugsInvoice;
        }

        public void setFreightCollectFlag(String freightCollectFlag) {
            this.freightCollectFlag = freightCollectFlag;
        }

        public void setInvalidSeconds(int invalidSeconds) {
            this.invalidSeconds = invalidSeconds;
        }

        public void setInvoiceFlag(boolean invoiceFlag) {
            this.invoiceFlag = invoiceFlag;
        }

        public void setOrderGroup(ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> orderGroup) {
            this.orderGroup = orderGroup;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOrderSummary(DrugAddToCenterRes.AddToCenter.CartSummary orderSummary) {
            this.orderSummary = orderSummary;
        }

        public void setRefund(boolean refund) {
            this.refund = refund;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStrStatus(String strStatus) {
            this.strStatus = strStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserPatAddress(DrugAddressEvent userPatAddress) {
            this.userPatAddress = userPatAddress;
        }

        /**
         * Prints the private fields in declaration order and quotes the String values; nested
         * objects and the list use their own toString, and a null reference prints as null.
         */
        @Override
        public String toString()
        {
            return "DrugSubmitOrderDetails{" +
                    "drugsInvoice=" + drugsInvoice +
                    ", invoiceFlag=" + invoiceFlag +
                    ", invalidSeconds=" + invalidSeconds +
                    ", freightCollectFlag='" + freightCollectFlag + '\'' +
                    ", orderGroup=" + orderGroup +
                    ", orderSummary=" + orderSummary +
                    ", status='" + status + '\'' +
                    ", userPatAddress=" + userPatAddress +
                    ", strStatus='" + strStatus + '\'' +
                    ", title='" + title + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", refund=" + refund +
                    '}';
        }
    }

    /**
     * Fields are public with no accessors and no toString override, so its text form is Object's
     * default class name and hash code.
     */
    public static class HosInfo implements Serializable
    {
        public String hosName;          // 院
        public String hosDeptName;      // 科
        public String bedNumber;        // 床
        public String inHospitalFlag;   // 住院标识
    }

    /**
     * Every field is a private String that stays null until its setter is called.
     */
    public static class DrugsInvoice implements Serializable
    {
        private String companyName;    //公司名字
        private String identificationNumber;    //识别号
        private String invoiceContent;    //发票内容
        private String invoiceRise;    //抬头类型
        private String invoiceType;    //发票种类
        private String invoiceStatus;  // 发票状态
        private String riseContent; //抬头
        private String email; //邮箱

        public String getCompanyName() {
            return companyName;
        }

        public String getEmail() {
            return email;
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

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getRiseContent() {
            return riseContent;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setRiseContent(String riseContent) {
            this.riseContent = riseContent;
        }

        /**
         * Every value is wrapped in quotes, so a null field prints as 'null', which reads the same
         * as the four-letter string "null".
         */
        @Override
        public String toString()
        {
            return "DrugsInvoice{" +
                    "companyName='" + companyName + '\'' +
                    ", identificationNumber='" + identificationNumber + '\'' +
                    ", invoiceContent='" + invoiceContent + '\'' +
                    ", invoiceRise='" + invoiceRise + '\'' +
                    ", invoiceType='" + invoiceType + '\'' +
                    ", invoiceStatus='" + invoiceStatus + '\'' +
                    ", riseContent='" + riseContent + '\'' +
                    ", email='" + email + '\'' +
                    '}';
        }
    }

    @Override
    public String toString()
    {
        // Lists succ, msg, code and then obj, an order that differs from the field declarations;
        // obj expands through DrugSubmitOrderDetails.toString or prints null when unset.
        return "DrugSubmitOrderRes{" +
                "succ=" + succ +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }
}
