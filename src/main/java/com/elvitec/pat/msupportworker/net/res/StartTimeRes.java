/*
 * Holds a reply of selectable start times. StartTimeObj carries a dateList of DateObj, and each
 * DateObj carries a timeList of TimeObj. The fee and interval numbers sit at the top level. The
 * classes only hold data and print themselves, and each toString nests the level below, so
 * printing the root shows every date and time slot.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.util.ArrayList;

/**
 * Description：获取服务开始时间返回结果
 */

public class StartTimeRes {
    public int code;
    public boolean succ;
    public String msg;
    public StartTimeObj obj;

    public static class StartTimeObj {
        public ArrayList<DateObj> dateList;
        /**
         * additionalFee is a double here while TimeObj.fee is a String, so combining the two needs
         * a parse first.
         */
        public double additionalFee;
        /**
         * The three intervals are doubles, so a whole value such as 2 prints as 2.0.
         */
        public double intervalDay;
        public double intervalHour;
        public double intervalMinutes;

        @Override
        public String toString() {
            return "StartTimeObj{" +
                    "dateList=" + dateList +
                    ", additionalFee=" + additionalFee +
                    ", intervalDay=" + intervalDay +
                    ", intervalHour=" + intervalHour +
                    ", intervalMinutes=" + intervalMinutes +
                    '}';
        }
    }

    public static class DateObj {
        public String date;
        public String dateName;
        /**
         * May be null or empty independently for each date, so iterating slots needs a check per
         * DateObj.
         */
        public ArrayList<TimeObj> timeList;

        @Override
        public String toString() {
            return "DateObj{" +
                    "date='" + date + '\'' +
                    ", dateName='" + dateName + '\'' +
                    ", timeList=" + timeList +
                    '}';
        }
    }

    public static class TimeObj {
        public String actDate;
        public String message;
        public String showTime;
        public String time;
        public String fee;
        /**
         * Defaults to false until set, so a fresh slot reads as unflagged.
         */
        public boolean flag;

        @Override
        public String toString() {
            return "TimeObj{" +
                    "actDate='" + actDate + '\'' +
                    ", message='" + message + '\'' +
                    ", showTime='" + showTime + '\'' +
                    ", time='" + time + '\'' +
                    ", fee='" + fee + '\'' +
                    ", flag=" + flag +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ServicePriceRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
