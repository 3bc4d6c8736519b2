/*
 * Holds the service-catalogue reply. Its payload is a field named list, not obj as in the sibling
 * replies, holding ServiceType groups. Each group has a typeMsg/typeName pair and a detailList of
 * ServiceDetails entries. ServiceDetails is Serializable, with every field a String or primitive,
 * so a single entry can be serialized on its own; ServiceType and the outer class are not
 * Serializable.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description：抢单-护理师选单 res
 */

public class SupportServiceListRes {

    public int code;
    public String msg;
    public boolean succ;
    /**
     * Null until set, so a missing catalogue and an empty one are different states to code that
     * iterates it.
     */
    public ArrayList<ServiceType> list;

    public static class ServiceType {

        public String typeMsg;
        public String typeName;
        public ArrayList<ServiceDetails> detailList;

        @Override
        public String toString() {
            return "ServiceType{" +
                    "typeMsg='" + typeMsg + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", detailList=" + detailList +
                    '}';
        }
    }

    /**
     * Shares many field names with SupportServiceDetailsRes.DetailVo but is a separate class, and
     * nothing here converts one into the other.
     */
    public static class ServiceDetails implements Serializable {

        public String classificationId;
        public String createTime;
        public String detailIcon;
        public String hosId;
        public String id;
        public String introduction;
        /**
         * serviceDay, serviceNumber and sorted are ints and servicePrice is a double, all
         * defaulting to 0. An absent value therefore reads as zero rather than as missing.
         */
        public int serviceDay;
        public String serviceIcon;
        public String serviceName;
        public int serviceNumber;
        public String type;
        public int sorted;
        public double servicePrice;
        public String companyId;
        public String outShowServiceIcon;
        public String ysServiceType;
        public String unitName;

        @Override
        public String toString() {
            // Prints every field, quoting the strings, so a null unitName shows as
            // unitName='null'.
            return "ServiceDetails{" +
                    "classificationId='" + classificationId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", detailIcon='" + detailIcon + '\'' +
                    ", hosId='" + hosId + '\'' +
                    ", id='" + id + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", serviceDay=" + serviceDay +
                    ", serviceIcon='" + serviceIcon + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceNumber=" + serviceNumber +
                    ", servicePrice=" + servicePrice +
                    ", sorted=" + sorted +
                    ", type='" + type + '\'' +
                    ", companyId='" + companyId + '\'' +
                    ", outShowServiceIcon='" + outShowServiceIcon + '\'' +
                    ", ysServiceType='" + ysServiceType + '\'' +
                    ", unitName='" + unitName + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SupportServiceListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
}
