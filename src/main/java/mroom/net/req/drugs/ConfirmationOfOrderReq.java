/*
 * Holds the fields to confirm delivery of a prescription order, with the service name preset and
 * the recipient, area and logistics details left for the caller to fill.
 */
package mroom.net.req.drugs;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 处方订单确认配送接口
 */
public class ConfirmationOfOrderReq extends MBaseReq{
    public String service="smarthos.recipe.order.deliver";

    public String orderId;

    public String logistics;

    /**
     * An int, so it is 0 whenever the caller never assigns it.
     */
    public int logisticsPrice;

    public String areaCode;

    public String name;

    public String mobile;

    public String address;
}
