package hos.ui.event;

import modulebase.ui.event.MBaseEvent;

/**
 * Tells a hospital screen, named by its class, to reload: a pushed queue reminder.
 */
public class BaseEvent extends MBaseEvent {
    public int type;
}
