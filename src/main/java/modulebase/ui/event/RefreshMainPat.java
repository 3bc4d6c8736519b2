/*
 * Data-free event outside MBaseEvent, so it has no receiver tags.
 */
package modulebase.ui.event;

/**
 * 刷新主页用药人
 */

public class RefreshMainPat {

    public RefreshMainPat() {
    }
}
