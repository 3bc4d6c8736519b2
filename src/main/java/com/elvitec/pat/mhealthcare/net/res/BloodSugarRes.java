/*
 * Models a blood sugar result. code, msg and succ wrap a SugarObj, whose empty flag sits beside a
 * list of groups. Each group holds its readings, a StandardReference with lower and upper limits,
 * a SugarState pointing at its max and min readings, and a markFlag. SugarData and SugarConclution
 * implement Serializable, so a single reading can be put in an Intent; AddMarkActivity reads one
 * back from the bean extra.
 */
package com.elvitec.pat.mhealthcare.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class BloodSugarRes {

    public int code;
    public String msg;
    public boolean succ;
    public SugarObj obj;

    @Override
    public String toString() {
        return "BloodSugarRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public static class SugarObj {

        /**
         * Nothing in this class ties empty to whether glucoseGroupList is null or has no items;
         * both are kept exactly as given.
         */
        public boolean empty;
        public ArrayList<SugarGroupListData> glucoseGroupList;

        @Override
        public String toString() {
            return "SugarObj{" +
                    "empty=" + empty +
                    ", glucoseGroupList=" + glucoseGroupList +
                    '}';
        }
    }

    public static class SugarGroupListData {

        public boolean markFlag;
        public ArrayList<SugarData> datas;
        public StandardReference standardReference;
        public SugarState stat;

        @Override
        public String toString() {
            return "SugarGroupListData{" +
                    "markFlag=" + markFlag +
                    ", datas=" + datas +
                    ", standardReference=" + standardReference +
                    ", stat=" + stat +
                    '}';
        }
    }

    /**
     * Every field here is a String, a primitive or a SugarConclution, and SugarConclution is also
     * Serializable. That lets a whole reading be put in an Intent; the other nested classes cannot
     * travel that way.
     */
    public static class SugarData implements Serializable {

        /**
         * glucose as a float and formatGlucose as a String are stored separately; neither is
         * computed from the other here.
         */
        public String formatGlucose;
        public String formatTime;
        public String id;
        public String stdCode;
        public String time;
        /**
         * This boolean flag is separate from the String conclusionFlag held inside the linked
         * SugarConclution.
         */
        public boolean conclusionFlag;
        public SugarConclution conclution;
        public float glucose;

        @Override
        public String toString() {
            return "SugarData{" +
                    "formatGlucose='" + formatGlucose + '\'' +
                    ", formatTime='" + formatTime + '\'' +
                    ", id='" + id + '\'' +
                    ", stdCode='" + stdCode + '\'' +
                    ", time='" + time + '\'' +
                    ", conclusionFlag=" + conclusionFlag +
                    ", conclution=" + conclution +
                    ", glucose=" + glucose +
                    '}';
        }
    }

    public static class SugarConclution implements Serializable {

        public String conclusion;
        public String conclusionFlag;
        public String stdCode;
        public String stdCodeDesc;
        public String stdName;

        @Override
        public String toString() {
            return "SugarConclution{" +
                    "conclusion='" + conclusion + '\'' +
                    ", conclusionFlag='" + conclusionFlag + '\'' +
                    ", stdCode='" + stdCode + '\'' +
                    ", stdCodeDesc='" + stdCodeDesc + '\'' +
                    ", stdName='" + stdName + '\'' +
                    '}';
        }
    }

    public static class StandardReference {

        public String standardDesc;
        public String stdCode;
        public String stdName;
        /**
         * The two limits are doubles and read 0.0 when never set. sorted is an int, not a boolean.
         */
        public double upperLimit;
        public double lowerLimit;
        public int sorted;

        @Override
        public String toString() {
            return "StandardReference{" +
                    "standardDesc='" + standardDesc + '\'' +
                    ", stdCode='" + stdCode + '\'' +
                    ", stdName='" + stdName + '\'' +
                    ", upperLimit=" + upperLimit +
                    ", lowerLimit=" + lowerLimit +
                    ", sorted=" + sorted +
                    '}';
        }
    }

    public static class SugarState {

        /**
         * max and min are full SugarData objects rather than bare numbers, so each carries its own
         * time, stdCode and conclution.
         */
        public SugarData max;
        public SugarData min;

        @Override
        public String toString() {
            return "SugarState{" +
                    "max=" + max +
                    ", min=" + min +
                    '}';
        }
    }
}
