/*
 * Request for a page of health service members, keyed by order id, with the page number as a
 * string.
 */
package dranodor.net.req.health_control;

import modulebase.net.req.MBaseReq;

/**
 * 获取健康服务成员列表
 */
public class GetHealthServiceListReq extends MBaseReq {
    public String orderId;
    public String pageNum;
}
