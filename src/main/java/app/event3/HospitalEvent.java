package app.event3;

import modulebase.ui.event.MBaseEvent;

import lorrizo.net.res.hos.Hzxx;
import mhos.net.res.hospitalized.Hzzyxx;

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
    public Hzzyxx patientInfo;
    public double amount;

}
