/*
 * Event carrying a detail id with status, count and order type values.
 */
package consult.event;

import modulebase.ui.event.MBaseEvent;

public class DocListEvent extends MBaseEvent {

    public String detailId;
    public int status;
    public int count;
    public int orderType;

}
