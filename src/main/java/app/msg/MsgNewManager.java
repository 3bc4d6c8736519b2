package app.msg;

import lib.tools.android.data.format.NumberUtil;
import modulebase.data.MsgNew;

/**
 * Holds the unread-message counts of the logged-in user for the badges.
 */
public class MsgNewManager {
    private static final MsgNewCount record = new MsgNewCount();

    public static MsgNewCount getRecord() {
        return record;
    }

    public static void setConsultCount(int count) {
        record.consultCount = count;
    }

    public static void addOutpatientCount(int count) {
        record.outpatientCount += count;
    }

    /** Unread doctor messages (the doctor tab's badge). */
    public static void setUnReadCount(int count) {
        record.unReadCount = count;
    }

    public static void addUnReadCount(int count) {
        record.unReadCount += count;
    }

    /** A new follow-up chat message. */
    public static void addFollowUnread(int count) {
        record.unReadCount += count;
    }

    /** A new outpatient plus notice. */
    public static void addPlusUnread(int count) {
        record.outpatientCount += count;
    }

    /** Takes all three counts from the server's reply. */
    public static void updateFromMsgNew(MsgNew msgNew) {
        if (msgNew == null) {
            return;
        }
        record.unReadCount = NumberUtil.parseInt(msgNew.countUnReadMessage);
        record.consultCount = NumberUtil.parseInt(msgNew.noReadCConsultMessage);
        record.outpatientCount = NumberUtil.parseInt(msgNew.noReadOutpatientMessage);
    }

    public static void clearAll() {
        record.unReadCount = 0;
        record.consultCount = 0;
        record.outpatientCount = 0;
    }
}
