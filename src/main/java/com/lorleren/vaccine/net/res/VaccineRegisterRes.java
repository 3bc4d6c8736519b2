/*
 * Holds one page of vaccine subscriptions as public fields: succ, code and msg, plus obj with the
 * amout count, page number, lastPage flag and the subscription list.
 */
package com.lorleren.vaccine.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccineRegisterRes {

    public boolean succ;
    public int code;
    public String msg;
    public VaccineRegisterObj2 obj;

    public static class VaccineRegisterObj2 implements Serializable {

        public int amout;
        public String pageNum;
        public boolean lastPage;
        public ArrayList<VaccineRegisterObj> vaccineSubscriptionList;
    }

    /**
     * One subscription record; Serializable, unlike the outer reply, so it can be put in an Intent
     * or Bundle extra.
     */
    public static class VaccineRegisterObj implements Serializable {

        public String id;
        public String loginUserId;
        public String patientId;
        public String serviceName;
        public String organizationName;
        public String organizationId;
        public String status;
        public String classificationName;
        public String classificationId;
        public String warmPrompt;
        public String changeCreateTime;
        public String changeStatus;
        public String sex;
        public Integer age;
        public String name;
        public String detailId;

    }
}
