/*
 * Event carrying a message string and an integer code.
 */
package mine.event;

import modulebase.ui.event.MBaseEvent;

public class StatusEvent extends MBaseEvent {

    public String message;

    public int code;
}
