/*
 * Data-free event outside MBaseEvent, so it has no receiver tags.
 */
package modulebase.ui.event;

/**
 * 结束App事件
 */

public class FinishAppEvent {
    public FinishAppEvent() {
    }

}
