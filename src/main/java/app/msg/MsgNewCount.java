package app.msg;

/**
 * Counts of unread messages: consult replies and outpatient (plus) notices.
 */
public class MsgNewCount {
    int consultCount;
    int outpatientCount;
    int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public int getOutpatientCount() {
        return outpatientCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public void setOutpatientCount(int outpatientCount) {
        this.outpatientCount = outpatientCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
