/*
 * Prepay or payment request for a scanned QR code, carrying the pending order id and number, an
 * openId and a preset orgid.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 预缴费/缴费
 */
public class QrcodePrePayReq extends MBaseReq {
    public String orgid = "01001";
    public String qrcode;//二维码
    public String expid;//待缴订单id
    public String patid;//微信openId
    public String readypaynum;//待缴单号
}
