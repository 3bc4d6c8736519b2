/*
 * Queue list request by idcard; sets no service name of its own.
 */
package mhos.net.req.queues;

import modulebase.net.req.MBaseReq;

public class QueuesListReq extends MBaseReq {

    public String idcard;
}
