/*
 * Holds one month of appointment days as public fields. obj pairs a month title and value with
 * week titles and a list of days, each giving its date, day, week name and number, two string
 * flags and a tip.
 */
package com.lorleren.vaccine.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccineTimeListRes {

    public boolean succ;
    public int code;
    public VaccineTimeListObj obj;
    public String msg;

    public static class VaccineTimeListObj implements Serializable {

        public String monthTitle;
        public String month;
        public ArrayList<VaccineTimeListObjDe> appointmentTimeDayList;
        public ArrayList<String> weekTitleList;
    }

    public static class VaccineTimeListObjDe implements Serializable {

        public String day;
        public String weekName;
        public int weekValue;
        public String isAppointmentFull;
        public String isCloudAppointment;
        public String date;
        public String tips;

    }
}
