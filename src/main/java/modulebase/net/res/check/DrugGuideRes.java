/*
 * Maps a medication guidance response. medicationGuidanceList holds one DrugGuideObj per medicine,
 * with patient, recipe and medicine ids, usage and tip texts, and a creation date. Both classes
 * override toString, so the whole list prints as one line.
 */
package modulebase.net.res.check;

import java.util.ArrayList;
import java.util.Date;

public class DrugGuideRes {

    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<DrugGuideObj> medicationGuidanceList;

    @Override
    public String toString() {
        return "DrugGuideRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", medicationGuidanceList=" + medicationGuidanceList +
                '}';
    }

    public static class DrugGuideObj{
        public String patientid;
        public String recipeno;
        public String medid;
        public String medname;
        public String usage;
        public String spestip;
        public String medtip;
        public String doctip;
        /**
         * A java.util.Date, unlike the string fields, so its printed form in toString follows
         * Date.toString rather than the text the response carried.
         */
        public Date createdate;

        @Override
        public String toString() {
            return "DrugGuideObj{" +
                    "patientid='" + patientid + '\'' +
                    ", recipeno='" + recipeno + '\'' +
                    ", medid='" + medid + '\'' +
                    ", medname='" + medname + '\'' +
                    ", usage='" + usage + '\'' +
                    ", spestip='" + spestip + '\'' +
                    ", medtip='" + medtip + '\'' +
                    ", doctip='" + doctip + '\'' +
                    ", createdate=" + createdate +
                    '}';
        }
    }
}
