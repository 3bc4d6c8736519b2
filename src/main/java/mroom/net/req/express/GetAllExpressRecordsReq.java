/*
 * Holds filters for all delivery records by user, patient, tracking number and status, and
 * declares no service name here.
 */
package mroom.net.req.express;

import modulebase.net.req.MBaseReq;

/**
 * 获取全部快递记录
 */
public class GetAllExpressRecordsReq extends MBaseReq {

    public String loginUserId;//当前登录用户
    public String patientId;//当前就诊人编码
    public String expressSn;//快递单号
    public String expressStatus;//快递状态：-1取消，0待下单、1待支付、2待发货、3待收货、4已完成、


}
