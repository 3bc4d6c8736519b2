/*
 * Asks for the details of one prescription order, identified only by its order id.
 */
package mroom.net.req.drugs;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 处方订单详情信息接口
 */
public class DrugPreDetailsReq extends MBaseReq{
    public String service="smarthos.recipe.order.info";

    public String orderId;
}
