/*
 * Paged document request with both service and serverModule preset and no caller-set fields.
 */
package mhos.net.req.medical;

import modulebase.net.req.MBasePageReq;

/**
 * 体检文档
 */

public class MedicalsDocReq extends MBasePageReq {

    public String service = "smarthos.consult.doc.expand.page";
    public String serverModule = "PHYSICAL_EXAMINATION";

}
