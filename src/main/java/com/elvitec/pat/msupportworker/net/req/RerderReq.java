/*
 * Extends MBaseReq with an order id plus its new start time and service days, as strings.
 */
package com.elvitec.pat.msupportworker.net.req;

import modulebase.net.req.MBaseReq;

public class RerderReq extends MBaseReq {
    public String orderId;
    public String startServiceTime;//	新的服务开始时间
    public String serviceDay;//	新的服务时间
}
