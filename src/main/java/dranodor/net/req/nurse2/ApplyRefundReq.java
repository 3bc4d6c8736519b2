/*
 * Request body for a refund or cancellation on a main order or one of its detail orders, with
 * reason and type.
 */
package dranodor.net.req.nurse2;

import modulebase.net.req.MBaseReq;

public class ApplyRefundReq extends MBaseReq {

    public String loginUserId;

    public String mainOrderId;/**主单id*/
    public String detailOrderId;
    public String reason;//理由
    public String refundType;//1:取消服务 2:退款 3退费修正
    public String userIdList;//用户列表以逗号分割
}
