/*
 * Models the reply of selectable service areas as a three-level tree. getObj() lists ProvinceDe
 * entries, each ProvinceDe's getSubSysArea() lists CityDe entries, and each CityDe's
 * getSubSysArea() lists CountyDe leaves. Every level has an id and an areaName, and the field name
 * subSysArea is reused at both inner levels with a different element type. No list is initialized
 * here, so code that walks the tree must allow for null at each level.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the selectable service areas: provinces, their cities and counties.
 */
public class NurseChooseableRes {
    private int code;
    private String msg;
    private ArrayList<ProvinceDe> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ProvinceDe> getObj() {
        return obj;
    }

    public static class ProvinceDe implements Serializable {
        private String id;
        private String areaName;
        private ArrayList<CityDe> subSysArea;

        public String getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public ArrayList<CityDe> getSubSysArea() {
            return subSysArea;
        }

        public static class CityDe implements Serializable {
            private String id;
            private String areaName;
            private ArrayList<CountyDe> subSysArea;

            public String getId() {
                return id;
            }

            public String getAreaName() {
                return areaName;
            }

            public ArrayList<CountyDe> getSubSysArea() {
                return subSysArea;
            }
        }

        /**
         * County is the leaf level and has no subSysArea.
         */
        public static class CountyDe implements Serializable {
            private String id;
            private String areaName;

            public String getId() {
                return id;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
