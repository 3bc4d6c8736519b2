/*
 * Two-level list. Each VaccineList carries its second-level entries in classificationTwoList, and
 * VaccineListDe repeats the same fields without a child list, so the tree stops at two levels.
 */
package com.lorleren.vaccine.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccineListRes {
    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<VaccineList> list;

    /**
     * Serializable, as are its field types String, Integer and ArrayList. The entries in
     * classificationTwoList must be Serializable too, which VaccineListDe is.
     */
    public static class VaccineList implements Serializable {
        public String id;
        public String parentId;
        public String classificationName;
        public String classificationNameDetail;
        public String classificationIcon;
        public String isNew;
        public String backgroundColor;
        public String simpleDescription;
        public String simpleDescriptionUrl;
        public String detailDescriptionUrl;
        /**
         * Integer, so it may be null, and sorting by unboxing it throws on a null.
         */
        public Integer sorted;
        public String isHot;
        public ArrayList<VaccineListDe> classificationTwoList;
    }

    public static class VaccineListDe implements Serializable {
        public String id;
        public String parentId;
        public String classificationName;
        public String classificationNameDetail;
        public String classificationIcon;
        public String isNew;
        public String backgroundColor;
        public String simpleDescription;
        public String simpleDescriptionUrl;
        public String detailDescriptionUrl;
        public Integer sorted;
        public String isHot;
    }
}
