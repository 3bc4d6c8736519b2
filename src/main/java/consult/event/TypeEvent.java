/*
 * Event carrying only a numeric type on top of its base event.
 */
package consult.event;

import modulebase.ui.event.MBaseEvent;

public class TypeEvent extends MBaseEvent {
    public int type;
}
