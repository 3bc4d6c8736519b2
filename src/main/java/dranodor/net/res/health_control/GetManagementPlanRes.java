/*
 * Result listing health management plans. Each entry pairs assessment texts with the doctor name
 * for each assessment, alongside patient identity fields.
 */
package dranodor.net.res.health_control;

import java.io.Serializable;
import java.util.ArrayList;

public class GetManagementPlanRes {

    public int code;
    public String msg;

    public ArrayList<GetManagementPlanDetail> list;

    /**
     * Implements Serializable, unlike the other detail classes in this package. The numeric
     * readings are Integer, so a missing value stays null, and assigning it to an int without a
     * check would throw.
     */
    public static class GetManagementPlanDetail implements Serializable {

        public String comprehensiveDocName;
        public String healthMemberId;
        public String managementPlanDocName;
        public String otherAssessments;
        public String nutritionalAssessment;
        public String psychologicalAssessment;
        public String psychologicalDocName;
        public String nutritionalDocName;
        public String managementPlan;
        public String comprehensiveAssessments;
        public String sportsAssessment;
        public String otherDocName;
        public String sportsDocName;
        public String createTime;
        public String age;
        public String changeSex;
        public String idNumber;
        public String name;
        public Integer bloodPressureLow;
        public Integer bloodPressureHigh;
        public String phone;
        public Integer asthmaControlScore;
        public Integer glycosylatedHemoglobin;
    }
}
