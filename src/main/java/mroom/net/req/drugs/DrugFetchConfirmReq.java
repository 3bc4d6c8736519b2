/*
 * Confirms that a prescription order's drugs were picked up; only the order id varies per call.
 */
package mroom.net.req.drugs;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 处方取药确认接口
 */
public class DrugFetchConfirmReq extends MBaseReq {
    public String service="smarthos.recipe.order.complete";
    public String orderId;
}
