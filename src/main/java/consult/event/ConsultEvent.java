/*
 * Event carrying a numeric type and the consultation id it concerns.
 */
package consult.event;

import modulebase.ui.event.MBaseEvent;

public class ConsultEvent extends MBaseEvent {
    public int type;
    public String consultId; //咨询Id
}
