package dranodor.net.req.docs;

import modulebase.net.req.MBaseReq;

/**
 * Doctor of a scanned QR code.
 */
public class DocIDReq extends MBaseReq {
    {
        service = "smarthos.user.doc.qrcode.get";
    }
    public String qrcodeval;
}
