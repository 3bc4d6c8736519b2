/*
 * Holds time data in two levels: obj is a list of PhysicalTime, each carrying a showDate string
 * and a list of PhysicalTimeDetails. Each details entry holds start and end dates plus two display
 * strings. All values stay strings; nothing here parses, sorts or checks that a start comes before
 * its end. Accessors store and return references as given, and each toString nests the inner
 * objects' text.
 */
package dranodor.net.res.physical_examination;

import java.util.ArrayList;

/**
 * <p> 时间数据列表
 */
public class PhysicalTimeListRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Named obj but typed as a list; null until setObj is called.
     */
    private ArrayList<PhysicalTime> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<PhysicalTime> getObj() {
        return obj;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ArrayList<PhysicalTime> obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        return "PhysicalTimeListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public static class PhysicalTime {

        private String showDate;
        /**
         * Null when never set; an empty list and a null list are distinct states for callers.
         */
        private ArrayList<PhysicalTimeDetails> timeList;

        public String getShowDate() {
            return showDate;
        }

        public ArrayList<PhysicalTimeDetails> getTimeList() {
            return timeList;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public void setTimeList(ArrayList<PhysicalTimeDetails> timeList) {
            this.timeList = timeList;
        }

        @Override
        public String toString() {
            return "PhysicalTime{" +
                    "showDate='" + showDate + '\'' +
                    ", timeList=" + timeList +
                    '}';
        }
    }

    public static class PhysicalTimeDetails {

        /**
         * Kept as plain text; this class never compares endDate with startDate.
         */
        private String endDate;
        private String showTime;
        private String showTimeStr;
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getShowTimeStr() {
            return showTimeStr;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setShowTimeStr(String showTimeStr) {
            this.showTimeStr = showTimeStr;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        @Override
        public String toString() {
            // Covers endDate, showTime and startDate; showTimeStr is not part of this text.
            return "PhysicalTimeDetails{" +
                    "endDate='" + endDate + '\'' +
                    ", showTime='" + showTime + '\'' +
                    ", startDate='" + startDate + '\'' +
                    '}';
        }
    }


}
