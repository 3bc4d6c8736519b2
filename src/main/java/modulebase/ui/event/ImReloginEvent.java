/*
 * Data-free event outside MBaseEvent, so it has no receiver tags.
 */
package modulebase.ui.event;

/**
 * IM重连
 */

public class ImReloginEvent {

    public ImReloginEvent() {
    }
}
