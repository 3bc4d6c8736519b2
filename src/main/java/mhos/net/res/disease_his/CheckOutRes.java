/*
 * Holds a discharge-summary response: a status code, a message and a list of entries, each pairing
 * one summary text with its inpatient number; the toString methods only render the fields for
 * logging.
 */
package mhos.net.res.disease_his;

import java.util.ArrayList;

/**
 * 功能描述：出院小结
 */
public class CheckOutRes {

    public int code;
    public String msg;
    /**
     * May be null when the response has no list, in which case toString prints null.
     */
    public ArrayList<CheckOutObj> dischargeSummaryList;

    public static class CheckOutObj {
        public String dischargenote;//一份出院小结
        public String hospitalno;//住院号

        @Override
        public String toString() {
            return "CheckOutObj{" +
                    "dischargenote='" + dischargenote + '\'' +
                    ", hospitalno='" + hospitalno + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CheckOutRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", dischargeSummaryList=" + dischargeSummaryList +
                '}';
    }
}
