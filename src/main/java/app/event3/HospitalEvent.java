package app.event3;

import modulebase.ui.event.MBaseEvent;

import lorrizo.net.res.hos.Hzxx;

/**
 * Event carrying a {@link Hzxx} record and a name.
 */
public class HospitalEvent extends MBaseEvent {

    public int kind;
    /**
     * The record itself; hospitalName travels alongside as a separate string.
     */
    public Hzxx hospital;
    public String hospitalName;

}
