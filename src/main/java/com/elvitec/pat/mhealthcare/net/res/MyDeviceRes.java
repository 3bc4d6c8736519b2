/*
 * Holds a device-service reply as a three-level tree of device types, their brands and each
 * brand's devices, next to the reply's code and message. The getters return the parsed fields as
 * they are, null for any list the reply leaves out.
 */
package com.elvitec.pat.mhealthcare.net.res;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the device services: device types (MyDeviceDetails1), each with its brands
 * (MyDeviceDetails2), each with its devices (MyDeviceDetails3).
 */
public class MyDeviceRes {

    public int code;
    public String msg;
    public ArrayList<MyDeviceDetails1> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<MyDeviceDetails1> getList() {
        return list;
    }

    /**
     * All three nested classes are Serializable, so a subtree can travel in an Intent extra or a
     * Bundle.
     */
    public static class MyDeviceDetails1 implements Serializable {
        public String typeKey;
        public String typeName;
        public ArrayList<MyDeviceDetails2> detailList;

        public String getTypeName() {
            return typeName;
        }

        public ArrayList<MyDeviceDetails2> getDetailList() {
            return detailList;
        }
    }

    public static class MyDeviceDetails2 implements Serializable {
        public String brandName;
        public ArrayList<MyDeviceDetails3> list;

        public String getBrandName() {
            return brandName;
        }

        public ArrayList<MyDeviceDetails3> getList() {
            return list;
        }
    }

    public static class MyDeviceDetails3 implements Serializable {
        public String id;
        public String typeKey;
        public String imei;
        public String specificationName;
        /**
         * A primitive boolean, so it stays false unless the reply sets it.
         */
        public boolean bindFlag;

        public String getSpecificationName() {
            return specificationName;
        }
    }
}
