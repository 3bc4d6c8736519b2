/*
 * Event carrying an IllPatRes record and an int kind.
 */
package modulebase.ui.event;

import modulebase.net.res.pat.IllPatRes;

public class PatCardEvent extends MBaseEvent {
    public IllPatRes pat;

    public int type;
    public PatCardEvent() {
    }
}
