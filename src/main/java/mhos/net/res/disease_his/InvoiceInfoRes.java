/*
 * Carries the print information for one invoice: code, success flag and message, plus an obj
 * holding the invoice number, the outpatient number and a download address for the electronic
 * invoice; the toString methods only format the fields.
 */
package mhos.net.res.disease_his;

/**
 * 功能描述：发票打印信息
 */
public class InvoiceInfoRes {

    public int code;
    public boolean succ;
    public String msg;
    public InvoiceInfoObj obj;

    public static class InvoiceInfoObj {
        public String invoiceNumber;//发票号码
        public String outreg;//门诊号
        /**
         * Kept as a plain String; nothing here checks or opens it.
         */
        public String url;//e发票下载地址

        @Override
        public String toString() {
            return "InvoiceInfoObj{" +
                    "invoiceNumber='" + invoiceNumber + '\'' +
                    ", outreg='" + outreg + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "InvoiceInfoRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }
}
