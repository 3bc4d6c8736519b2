/*
 * Event carrying a numeric type, a consultation id and a doctor id.
 */
package consult.event;

import modulebase.ui.event.MBaseEvent;

public class FollowEvent extends MBaseEvent {
    public int type;
    public String consultId; //咨询Id
    public String docId;
}
