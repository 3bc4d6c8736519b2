/*
 * A paged request holding a star rating as a string, the target id and the evaluation text.
 */
package modulebase.net.req.tips;

import modulebase.net.req.MBasePageReq;

public class EvaluateOutPatientReq extends MBasePageReq {
    public String star;
    public String onlineShippingId;
    public String evaluateContent;

}
