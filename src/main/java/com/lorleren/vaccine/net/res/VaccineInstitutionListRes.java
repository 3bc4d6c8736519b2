/*
 * One page of a list in obj: entries in classificationDetailList, plus pageNum, a lastPage flag
 * and amout. Both nested types implement Serializable.
 */
package com.lorleren.vaccine.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccineInstitutionListRes {
    public int code;
    public String msg;
    public boolean succ;
    public VaccineInstitutionListObj obj;

    public static class VaccineInstitutionListObj implements Serializable {

        public ArrayList<VaccineInstitutionListObjDe> classificationDetailList;
        public String pageNum;
        public boolean lastPage;
        public int amout;
    }

    public static class VaccineInstitutionListObjDe implements Serializable {
        public String id;
        public String organizationName;
        public String serviceName;
        public String serviceTime;
        /**
         * servicePrice is an int while onlinePayPrice is a String, so the two prices need
         * different handling when compared or formatted.
         */
        public int servicePrice;
        public String organizationPic;
        public String changeDistance;
        public String classificationName;
        public String onlinePayPrice;
        public int appointmentCount;
    }
}
