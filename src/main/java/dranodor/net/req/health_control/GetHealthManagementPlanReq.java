/*
 * Request carrying only the member id whose health management plan details are fetched.
 */
package dranodor.net.req.health_control;

import modulebase.net.req.MBaseReq;

/**
 * 健康管理详情接口
 */
public class GetHealthManagementPlanReq extends MBaseReq {
    public String memberId;
}
