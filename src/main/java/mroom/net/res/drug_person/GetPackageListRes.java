/*
 * Holds the response that lists the delivery packages for prescriptions. The top level carries
 * code, message, success flag and the package list, with getters and setters for each. Every
 * PackageObj field is a String, logisticsPrice included, so amounts stay as text and callers parse
 * them if they need numbers. toString prints the top level, then each package through
 * ArrayList.toString and PackageObj.toString.
 */
package mroom.net.res.drug_person;

import java.util.ArrayList;

/**
 * desc   : 获取处方快递列表
 */
public class GetPackageListRes {

    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<PackageObj> list;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy; callers that change it change this response.
     */
    public ArrayList<PackageObj> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setList(ArrayList<PackageObj> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // Concatenation prints a null list as "null", so logging a response without packages does
        // not throw.
        return "GetPackageListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }

    /**
     * Holds one package record, with public String fields and no accessors.
     */
    public static  class PackageObj{

        public String areaCode;
        public String compatName;
        public String createTime;
        public String creatorType;
        public String id;
        public String invoiceNo;
        public String invoiceType;
        public String logisticsCompany;
        /**
         * A String here, while ConfirmationOfOrderReq sends logisticsPrice as an int.
         */
        public String logisticsPrice;
        public String medicalRecordNo;
        public String modifierId;
        public String patId;
        public String shippingAddress;
        public String shippingMobile;
        public String shippingName;
        /**
         * Kept as text; the status codes are not decoded here.
         */
        public String shippingStatus;

        @Override
        public String toString() {
            // Lists all sixteen fields in declaration order, each quoted, so a null field shows as
            // 'null'.
            return "PackageObj{" +
                    "areaCode='" + areaCode + '\'' +
                    ", compatName='" + compatName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", creatorType='" + creatorType + '\'' +
                    ", id='" + id + '\'' +
                    ", invoiceNo='" + invoiceNo + '\'' +
                    ", invoiceType='" + invoiceType + '\'' +
                    ", logisticsCompany='" + logisticsCompany + '\'' +
                    ", logisticsPrice='" + logisticsPrice + '\'' +
                    ", medicalRecordNo='" + medicalRecordNo + '\'' +
                    ", modifierId='" + modifierId + '\'' +
                    ", patId='" + patId + '\'' +
                    ", shippingAddress='" + shippingAddress + '\'' +
                    ", shippingMobile='" + shippingMobile + '\'' +
                    ", shippingName='" + shippingName + '\'' +
                    ", shippingStatus='" + shippingStatus + '\'' +
                    '}';
        }
    }
}
