/*
 * Event payload that carries a single appointment record in its clinic field.
 */
package app.registration.event;

import modulebase.ui.event.MBaseEvent;

import mroom.net.res.registered.YyghYyxx;

/**
 * 预约挂号消息体
 */
public class BookingEvent extends MBaseEvent {
    public YyghYyxx clinic;
}
