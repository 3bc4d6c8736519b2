/*
 * Order detail request in which a single field holds either a service order id or an order id, and
 * a string flag tells which. getOrderId and setOrderId are aliases of the orderDetailId accessors,
 * so both pairs read and write the same field.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

public class OrderDetailsReq extends MBaseReq {
    //服务单id或订单id
    private String orderDetailId;

    //是否是服务单：服务单（true）
    private String isParentOrder;

    /**
     * The flag is a string, not a boolean, so its value is exactly the text the caller sets.
     */
    public String getIsParentOrder() {
        return isParentOrder;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getOrderId() {
        return orderDetailId;
    }

    public void setIsParentOrder(String isParentOrder) {
        this.isParentOrder = isParentOrder;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    /**
     * Writing through either setter replaces the other's value: setOrderId("A") followed by
     * getOrderDetailId() returns "A".
     */
    public void setOrderId(String orderId) {
        this.orderDetailId = orderId;
    }

    @Override
    public String toString() {
        return "OrderDetailsReq{" +
                "orderDetailId='" + orderDetailId + '\'' +
                ", isParentOrder='" + isParentOrder + '\'' +
                '}';
    }
}
