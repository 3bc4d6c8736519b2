package feature.ui.event;

import modulebase.ui.event.MBaseEvent;

/**
 * Tells a screen, named by its class, what to do after a push: action 1 reloads it.
 */
public class BackEvent extends MBaseEvent {
    public int action;
}
