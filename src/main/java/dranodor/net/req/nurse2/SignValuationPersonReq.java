/*
 * Query fields for loading assessor information for one organization, classification detail and
 * help request.
 */
package dranodor.net.req.nurse2;

import modulebase.net.req.MBaseReq;

/**
 * Describe:评估人信息req
 */
public class SignValuationPersonReq extends MBaseReq {
    public String loginUserId;
    public String organizationId;
    public String classificationDetailId;
    public String demandId;
}
