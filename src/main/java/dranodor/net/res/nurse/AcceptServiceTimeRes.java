/*
 * Response for available service times, parsed from JSON with unknown properties ignored at every
 * level. The top level carries code, msg and a TimeResObj. TimeResObj holds fee and scheduling
 * settings plus a list of TimeDate days, and each day holds a list of TimeDetals slots, each with
 * a flag, a reason message and two time formats. All four classes implement Serializable and
 * expose private fields through getters and setters, which is how the JSON binding reaches them.
 * Each toString nests the next level's, so logging the root prints the whole tree.
 */
package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AcceptServiceTimeRes implements Serializable {
    /**
     * Primitive int, so it reads 0 when the JSON leaves it out.
     */
    private int code;
    private String msg;
    /**
     * May be null when the payload has no obj, so check it before calling its getters.
     */
    private TimeResObj obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TimeResObj getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(TimeResObj obj) {
        this.obj = obj;
    }

    /**
     * Delegates to obj.toString, which in turn prints each TimeDate and TimeDetals, so the output
     * grows with the number of days and slots.
     */
    @Override
    public String toString() {
        return "AcceptServiceTimeRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }

    /**
     * Settings for the booking window. additionalFee, aheadOfHour and intervalMinutes are
     * primitive ints, so a missing property reads as 0 rather than null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TimeResObj implements Serializable{
        private int additionalFee;
        private int aheadOfHour;//int
        private int intervalMinutes;//int
        private String tooltip;//string
        /**
         * List of days; it is null when the payload leaves it out.
         */
        private ArrayList<TimeDate> dateList;//array

        public int getAdditionalFee() {
            return additionalFee;
        }

        public int getAheadOfHour() {
            return aheadOfHour;
        }

        public ArrayList<TimeDate> getDateList() {
            return dateList;
        }

        public int getIntervalMinutes() {
            return intervalMinutes;
        }

        /**
         * Second accessor pair for dateList. getTimeList and setTimeList read and write the same
         * field as getDateList and setDateList, so a JSON property named timeList at this level
         * also lands in dateList.
         */
        public ArrayList<TimeDate> getTimeList() {
            return dateList;
        }

        public String getTooltip() {
            return tooltip;
        }

        public void setAdditionalFee(int additionalFee) {
            this.additionalFee = additionalFee;
        }

        public void setAheadOfHour(int aheadOfHour) {
            this.aheadOfHour = aheadOfHour;
        }

        public void setDateList(ArrayList<TimeDate> dateList) {
            this.dateList = dateList;
        }

        public void setIntervalMinutes(int intervalMinutes) {
            this.intervalMinutes = intervalMinutes;
        }

        public void setTimeList(ArrayList<TimeDate> dateList) {
            this.dateList = dateList;
        }

        public void setTooltip(String tooltip) {
            this.tooltip = tooltip;
        }

        @Override
        public String toString() {
            return "TimeResObj{" +
                    "additionalFee=" + additionalFee +
                    ", aheadOfHour=" + aheadOfHour +
                    ", intervalMinutes=" + intervalMinutes +
                    ", dateList=" + dateList +
                    ", tooltip='" + tooltip + '\'' +
                    '}';
        }

        /**
         * One day in the schedule, pairing a date string and its weekday name with the slots
         * offered on it. The date stays a string and is not parsed here.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TimeDate implements Serializable{
            private String date; //日期YYYY-MM-DD
            private String dateName;//星期
            /**
             * Slots for this day; may be null, so check before iterating.
             */
            private ArrayList<TimeDetals> timeList;

            public String getDate() {
                return date;
            }

            public String getDateName() {
                return dateName;
            }

            public ArrayList<TimeDetals> getTimeList() {
                return timeList;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDateName(String dateName) {
                this.dateName = dateName;
            }

            public void setTimeList(ArrayList<TimeDetals> timeList) {
                this.timeList = timeList;
            }

            @Override
            public String toString() {
                return "TimeDate{" +
                        "date='" + date + '\'' +
                        ", dateName='" + dateName + '\'' +
                        ", timeList=" + timeList +
                        '}';
            }

            /**
             * A single bookable slot. fee stays a string as sent. flag is a primitive boolean, so
             * an absent flag reads false and the slot counts as unavailable.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class TimeDetals implements Serializable{
                private String actDate;//日期YYYY-MM-DD
                private String fee;//费用
                private boolean flag;//表示此时间是否可用，true表示可用，false表示不可用
                private String message;//时间不可用的原因
                private String showTime;//用于页面展示的时间，HH:mm
                /**
                 * Holds the same slot in compact form as showTime, so 0930 here pairs with 09:30
                 * there.
                 */
                private String time;//自用，HHmm

                public String getActDate() {
                    return actDate;
                }

                public String getFee() {
                    return fee;
                }

                public String getMessage() {
                    return message;
                }

                public String getShowTime() {
                    return showTime;
                }

                public String getTime() {
                    return time;
                }

                public boolean isFlag() {
                    return flag;
                }

                public void setActDate(String actDate) {
                    this.actDate = actDate;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }

                public void setFlag(boolean flag) {
                    this.flag = flag;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public void setShowTime(String showTime) {
                    this.showTime = showTime;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                /**
                 * flag is printed inside quotes like the string fields, for example flag='true'.
                 */
                @Override
                public String toString() {
                    return "TimeDetals{" +
                            "actDate='" + actDate + '\'' +
                            ", fee='" + fee + '\'' +
                            ", flag='" + flag + '\'' +
                            ", message='" + message + '\'' +
                            ", showTime='" + showTime + '\'' +
                            ", time='" + time + '\'' +
                            '}';
                }
            }
        }
    }
}
