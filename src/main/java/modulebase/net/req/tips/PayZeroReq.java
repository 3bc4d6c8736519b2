/*
 * A paged request that carries order and status fields as strings. newsTitle and key are preset,
 * so callers fill only the remaining fields.
 */
package modulebase.net.req.tips;

import modulebase.net.req.MBasePageReq;

public class PayZeroReq extends MBasePageReq {
    public String expressSn;
    public String type;
    public String isNucleicAcidDetectionFlag;
    public String status;
    public String newsTitle = "复诊开药知情同意书";
    public String loginUserId;
    public String key = "VIDEO_SUBSEQUENT_VISIT_DOC_AUTH_SWITCH";
    public String ddid;
}
