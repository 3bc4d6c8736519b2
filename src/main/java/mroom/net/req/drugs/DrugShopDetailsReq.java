/*
 * Asks for the pharmacy details of an order by pickup hospital id and order id, through the paged
 * base class.
 */
package mroom.net.req.drugs;

import modulebase.net.req.MBasePageReq;

/**
 * desc   : 医院药房详情
 */

public class DrugShopDetailsReq extends MBasePageReq {
        public String service="smarthos.recipe.order.pharmacy.info";

        public String takeHosId;

        public String orderId;
}
