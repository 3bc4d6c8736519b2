/*
 * Queries a patient's consultation queue with the same service name that OrderWaitingReq sets.
 */
package mroom.net.req.queue;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 问诊排队队列
 */

public class QueueReq extends MBaseReq{
    public String service = "smarthos.yygh.apiOrderService.getUserWLZJOrder";

    public String hzid;
}
