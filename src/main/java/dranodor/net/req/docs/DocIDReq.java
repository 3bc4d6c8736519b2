package dranodor.net.req.docs;

import modulebase.net.req.MBaseReq;

/**
 * Doctor of a scanned QR code.
 */
public class DocIDReq extends MBaseReq {
    public String qrcodeval;
}
