/*
 * Data-free event outside MBaseEvent, so it has no receiver tags.
 */
package modulebase.ui.event;

public class HideStarFloatEvent {

    public HideStarFloatEvent() {
    }
}
