/*
 * Event payload carrying a selected string value and its index in the list.
 */
package app.registration.event;

import modulebase.ui.event.MBaseEvent;

public class SelectEvent extends MBaseEvent {
    public String value;
    public int index;
}
