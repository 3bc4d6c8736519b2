/*
 * Request carrying the single cloud visit id whose follow-up details are fetched.
 */
package dranodor.net.req.health_control;

import modulebase.net.req.MBaseReq;

/**
 * 随访详情
 */
public class GetVisitDetailsReq extends MBaseReq {
    public String cloudVisitId;
}
