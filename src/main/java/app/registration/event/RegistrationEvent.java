/*
 * Event payload carrying registration data with an int type, a ddid string, and a coupon id and
 * price.
 */
package app.registration.event;

import modulebase.ui.event.MBaseEvent;

import mroom.net.res.registered.RegistrationDataRes;

public class RegistrationEvent extends MBaseEvent{
    public int type;
    public RegistrationDataRes data;
    public String ddid;
    public String couponId;
    public int couponPrice;
}
