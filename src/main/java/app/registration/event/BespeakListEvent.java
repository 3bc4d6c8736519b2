/*
 * Event payload carrying an appointment list together with its id, an amount and a list position.
 */
package app.registration.event;

import modulebase.ui.event.MBaseEvent;

import mroom.net.res.order.GhBespeakList;

public class BespeakListEvent extends MBaseEvent {
    public String id;
    public GhBespeakList bespeakList;
    public double amount;
    public int position;
}
