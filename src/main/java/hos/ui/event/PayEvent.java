package hos.ui.event;

import modulebase.ui.event.MBaseEvent;

/**
 * Sent to the clinic items screen (cls) when its items are paid; type 1 means paid.
 */
public class PayEvent extends MBaseEvent {

    public int type;
}
