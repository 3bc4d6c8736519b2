package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class GetVaccineOrdersReq extends MBaseReq {
    /** 订单ID */
    public String orderId;
    /** 登录用户ID */
    public String loginUserId;
    /**
     * status 0待支付 1，待评价 2退款 3取消 9已完成 4代接种 不传为全部
     */
    public String status;
    /**
     * The page number is a string, not an int, as in the other list requests.
     */
    public String pageNum;
}
