package hoscore.ui.event;

import mhos.net.res.registered.YyghYyxx;
import modulebase.ui.event.MBaseEvent;

/**
 * The hospital picked on the hospital list, sent back to the screen named in cls.
 */
public class RoutingEvent extends MBaseEvent {

    public YyghYyxx hospital;
}
