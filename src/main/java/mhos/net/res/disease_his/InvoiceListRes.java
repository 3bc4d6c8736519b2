/*
 * Describes an invoice-list response: code, success flag and message wrap an InvoiceListObj whose
 * list holds one InvoiceDetailsObj per invoice, next to a start time and a tooltip string. All
 * fields are public and set directly. Every amount, date and count is a String, so callers parse
 * them themselves. The toString methods nest, so printing the response prints every invoice.
 */
package mhos.net.res.disease_his;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能描述：发票列表
 */
public class InvoiceListRes {

    public int code;
    public boolean succ;
    public String msg;
    public InvoiceListObj obj;

    public static class InvoiceListObj {//	发票记录
        public ArrayList<InvoiceDetailsObj> list;//	发票列表
        /**
         * startTime and tooltip are strings carried alongside the list; nothing in this class
         * reads them.
         */
        public String startTime;
        public String tooltip;

        @Override
        public String toString() {
            return "InvoiceListObj{" +
                    "list=" + list +
                    ", startTime='" + startTime + '\'' +
                    ", tooltip='" + tooltip + '\'' +
                    '}';
        }
    }


    /**
     * Serializable, so a single invoice can be passed on by Java serialization; the enclosing
     * InvoiceListObj is not.
     */
    public static class InvoiceDetailsObj implements Serializable {
        public String costDate;//	就诊日期
        public String eBillUrl;//	电子发票地址
        public String invoiceNumber;//	发票号码
        public String outreg;//	门诊号码
        public String outregDesc;
        public String patMoblie;//	手机号
        public String patName;//	患者姓名
        /**
         * Amounts stay as text; payCost and totalcost are not summed or compared here.
         */
        public String payCost;//	自费金额
        public String totalcost;//	总费用明细
        public String visitNumber;//	就诊次数
        public String patId;//	病人ID
        /**
         * A primitive boolean, so it stays false when the response does not set it.
         */
        public boolean issueFlag;//  是否开具

        @Override
        public String toString() {
            return "InvoiceDetailsObj{" +
                    "costDate='" + costDate + '\'' +
                    ", eBillUrl='" + eBillUrl + '\'' +
                    ", invoiceNumber='" + invoiceNumber + '\'' +
                    ", outreg='" + outreg + '\'' +
                    ", outregDesc='" + outregDesc + '\'' +
                    ", patMoblie='" + patMoblie + '\'' +
                    ", patName='" + patName + '\'' +
                    ", payCost='" + payCost + '\'' +
                    ", totalcost='" + totalcost + '\'' +
                    ", visitNumber='" + visitNumber + '\'' +
                    ", patId='" + patId + '\'' +
                    ", issueFlag=" + issueFlag +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "InvoiceListRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }
}
