/*
 * Request sending a scanned QR code together with a preset orgid value.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 获取患者信息
 */
public class GetInfoQrcodeReq extends MBaseReq {
    public String orgid = "01001";
    public String qrcode;//二维码
}
