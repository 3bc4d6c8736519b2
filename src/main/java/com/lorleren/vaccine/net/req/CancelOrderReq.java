/*
 * Request carrying an order ID, a reason and an appointment date.
 */
package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class CancelOrderReq extends MBaseReq {
    public String orderId;
    public String reason;

    public String appointmentDate;
}
