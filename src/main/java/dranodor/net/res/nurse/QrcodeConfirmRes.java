/*
 * Holds the result of confirming a cashier QR-code payment, with state carrying the confirmation
 * status as text.
 */
package dranodor.net.res.nurse;

/**
 * Function: 收银台二维码支付结果确认
 */
public class QrcodeConfirmRes {

    public int code;
    public String msg;
    public boolean succ;
    public String state;

}
