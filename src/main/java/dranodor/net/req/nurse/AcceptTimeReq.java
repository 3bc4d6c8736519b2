package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 完成订单接单
 */
public class AcceptTimeReq extends MBaseReq {
}
