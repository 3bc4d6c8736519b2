/*
 * Holds cashier QR-code prepayment details: the usual outcome fields plus orderSettlementEntity, a
 * flat record of string fields.
 */
package dranodor.net.res.nurse;

/**
 * Function: 收银台二维码预支付信息
 */
public class QrcodePrePayRes {

    public int code;
    public String msg;
    public boolean succ;
    /**
     * Stays null when the reply has no settlement data; all its fields, including the fee values,
     * are Strings.
     */
    public QrcodePrePayObj orderSettlementEntity;

    public static class QrcodePrePayObj{
        public String personcountpay;
        public String fund;
        public String patid;
        public String patname;
        public String feeall;
        public String readypaynum;
        public String paycode;
        public String cash;
        public String expid;
    }
}
