/*
 * Models a blood pressure result. A top-level code, msg and succ flag wrap obj, which holds two
 * matching series, A and B. Each series has a full list of readings, a chart list and a State
 * summary. The summary holds the average, lastest, max and min readings plus a pulse range. Each
 * BloodPressure reading carries dbp, sbp, pul, its times and conclusions, with a ConslutionFlag
 * for each value. The classes only hold data, and their toString methods nest, so printing the top
 * object prints the whole tree.
 */
package com.elvitec.pat.mhealthcare.net.res;

import java.util.ArrayList;

public class BloodPressureRes {

    /**
     * code, msg and succ are private and reached through accessors. obj is public and can also be
     * reached through getObj and setObj.
     */
    private int code;
    private String msg;
    private boolean succ;
    public BloodPressureResDetails obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BloodPressureResDetails getObj() {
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

    public void setObj(BloodPressureResDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        return "BloodPressureRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * The A and B fields mirror each other one for one. Any list or stat that is null prints as
     * null in toString.
     */
    public static class BloodPressureResDetails {
        public ArrayList<BloodPressure> allDatasA;
        public ArrayList<BloodPressure> chartDatasA;
        public State statA;
        public ArrayList<BloodPressure> allDatasB;
        public ArrayList<BloodPressure> chartDatasB;
        public State statB;

        @Override
        public String toString() {
            return "BloodPressureResDetails{" +
                    "allDatasA=" + allDatasA +
                    ", chartDatasA=" + chartDatasA +
                    ", statA=" + statA +
                    ", allDatasB=" + allDatasB +
                    ", chartDatasB=" + chartDatasB +
                    ", statB=" + statB +
                    '}';
        }
    }

    /**
     * minPul and maxPul are int pulse bounds kept apart from the BloodPressure extremes. Because
     * they are primitives, they read 0 rather than null when never set.
     */
    public static class State {

        public BloodPressure average;
        public BloodPressure lastest;
        public BloodPressure max;
        public BloodPressure min;
        public int minPul;
        public int maxPul;

        @Override
        public String toString() {
            return "State{" +
                    "average=" + average +
                    ", lastest=" + lastest +
                    ", max=" + max +
                    ", min=" + min +
                    ", minPul=" + minPul +
                    ", maxPul=" + maxPul +
                    '}';
        }
    }

    public static class BloodPressure {

        public String conclusion;
        public String conclusionFlag;
        public String formatTime;
        public String time;
        /**
         * dbp and sbp are doubles while pul is an int, so a systolic value of 120 prints as
         * sbp=120.0 but a pulse of 72 prints as pul=72.
         */
        public double dbp;
        public double sbp;
        public int pul;
        public String id;
        /**
         * Each of the three values has its own conclusion pair, separate from the reading-level
         * conclusion and conclusionFlag strings above.
         */
        public ConslutionFlag dbpConslution;
        public ConslutionFlag pulConslution;
        public ConslutionFlag sbpConslution;

        @Override
        public String toString() {
            return "BloodPressure{" +
                    "conclusion='" + conclusion + '\'' +
                    ", conclusionFlag='" + conclusionFlag + '\'' +
                    ", formatTime='" + formatTime + '\'' +
                    ", time='" + time + '\'' +
                    ", dbp=" + dbp +
                    ", sbp=" + sbp +
                    ", pul=" + pul +
                    ", id='" + id + '\'' +
                    ", dbpConslution=" + dbpConslution +
                    ", pulConslution=" + pulConslution +
                    ", sbpConslution=" + sbpConslution +
                    '}';
        }
    }

    /**
     * These fields can be read directly or through the getters and setters. conclusionFlag here is
     * a String, unlike the boolean conclusionFlag in BloodSugarRes.SugarData.
     */
    public static class ConslutionFlag {

        public String getConclusion() {
            return conclusion;
        }

        public String getConclusionFlag() {
            return conclusionFlag;
        }

        public void setConclusion(String conclusion) {
            this.conclusion = conclusion;
        }

        public void setConclusionFlag(String conclusionFlag) {
            this.conclusionFlag = conclusionFlag;
        }

        public String conclusion;
        public String conclusionFlag;

        @Override
        public String toString() {
            return "ConslutionFlag{" +
                    "conclusion='" + conclusion + '\'' +
                    ", conclusionFlag='" + conclusionFlag + '\'' +
                    '}';
        }
    }
}
