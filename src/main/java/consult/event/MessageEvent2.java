/*
 * Event with a type, consultation id and consultation type; toString prints all three under the
 * label RefreshListEvent.
 */
package consult.event;

import modulebase.ui.event.MBaseEvent;

public class MessageEvent2 extends MBaseEvent {
    public int type;

    public String consultId;
    public String consultType;

    @Override
    public String toString() {
        return "RefreshListEvent{" +
                "type=" + type +
                ", consultId='" + consultId + '\'' +
                ", consultType='" + consultType + '\'' +
                '}';
    }
}
