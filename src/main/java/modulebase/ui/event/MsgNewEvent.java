/*
 * Event for a new pushed message, with an int kind that is 0 unless set.
 */
package modulebase.ui.event;

/**
 * 有新的消息推送。
 */

public class MsgNewEvent extends MBaseEvent {

    public int type;

    public MsgNewEvent() {
    }

}
