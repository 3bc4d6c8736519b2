/*
 * Event carrying an integer type together with a record and a record history.
 */
package mine.event;

import mmine.net.res.record.RecordHistoryRes;
import mmine.net.res.record.RecordVoRes;

import modulebase.ui.event.MBaseEvent;

public class RecordEvent extends MBaseEvent {

    public int type;

    public RecordVoRes record;

    public RecordHistoryRes history;

}
