/*
 * Event payload carrying a text label with current and total counts.
 */
package app.registration.event;

import modulebase.ui.event.MBaseEvent;

public class CountEvent extends MBaseEvent {
    public String text;
    public int total;
    public int current;
}
