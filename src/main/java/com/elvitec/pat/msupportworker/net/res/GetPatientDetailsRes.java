/*
 * Holds one patient-details reply: a status envelope of code, msg and succ wrapping a ListObj of
 * option lists. Seven of those lists reuse the single AddressType shape, while sysAreaList is a
 * three-level tree of ProvinceObj, CityObj and AreaObj joined through subSysArea. There is no
 * behaviour beyond getters, setters and toString. Every toString nests the ones below it, so
 * printing the root renders every list and the whole region tree. Unset fields keep Java defaults:
 * null for objects and lists, 0 for code and false for succ.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.util.ArrayList;

/**
 * Nothing here checks succ or code, so a caller must test them, and test obj for null, before
 * walking any list.
 */
public class GetPatientDetailsRes {

    public int code;
    public String msg;
    /**
     * Defaults to false until set, so a fresh instance reads as unsuccessful.
     */
    public boolean succ;
    /**
     * Null until assigned; a single reply carries all option lists at once rather than one list
     * per request.
     */
    public ListObj obj;

    /**
     * Any of the nine lists may be null on its own, and a null list and an empty list are
     * different states to code that iterates without checking.
     */
    public static class ListObj {
        /**
         * The address-type, height, relationship, service-type, self-care, weight and age lists
         * all share the AddressType element class. Nothing in that type says which of its fields
         * apply to which list, so a reader must know which fields to read for each list.
         */
        public ArrayList<AddressType> addressTypeList;
        public ArrayList<AddressType> heightList;
        public ArrayList<AddressType> relationshipList;
        public ArrayList<AddressType> serviceTypeList;
        public ArrayList<AddressType> selfCareList;
        public ArrayList<AddressType> weightList;
        public ArrayList<AddressType> ageList;

        /**
         * Root of the region tree: each ProvinceObj holds CityObj children and each CityObj holds
         * AreaObj entries, which carry no further subSysArea.
         */
        public ArrayList<ProvinceObj> sysAreaList;
        /**
         * A flat list, not nested the way sysAreaList is.
         */
        public ArrayList<SysHosObj> sysHosList;

        @Override
        public String toString() {
            // Lists print through ArrayList.toString, so a two-entry heightList shows as
            // heightList=[AddressType{...}, AddressType{...}] and a null one as heightList=null.
            // serviceTypeList comes last, out of declaration order.
            return "ListObj{" +
                    "addressTypeList=" + addressTypeList +
                    ", heightList=" + heightList +
                    ", relationshipList=" + relationshipList +
                    ", selfCareList=" + selfCareList +
                    ", weightList=" + weightList +
                    ", ageList=" + ageList +
                    ", sysAreaList=" + sysAreaList +
                    ", sysHosList=" + sysHosList +
                    ", serviceTypeList=" + serviceTypeList +
                    '}';
        }
    }

    /**
     * A flat record of six strings with no nested list. toString wraps each value in single
     * quotes, so a null id prints as id='null'.
     */
    public static class SysHosObj {
        public String hosAddress;
        public String hosName;
        public String id;
        public String address;
        public String hospitalName;
        public String hosShortname;

        @Override
        public String toString() {
            return "SysHosObj{" +
                    "hosAddress='" + hosAddress + '\'' +
                    ", hosName='" + hosName + '\'' +
                    ", id='" + id + '\'' +
                    ", address='" + address + '\'' +
                    ", hospitalName='" + hospitalName + '\'' +
                    ", hosShortname='" + hosShortname + '\'' +
                    '}';
        }
    }

    /**
     * Top level of the region tree. The fields are public and also have getters and setters, and
     * both routes reach the same field, so a setter call and a direct assignment are
     * interchangeable.
     */
    public static class ProvinceObj {
        public String areaLevel;
        public String areaName;
        /**
         * Stored as a String, not a boolean, so any test must compare its text rather than use it
         * as a condition.
         */
        public String isDefaultSelect;
        public String id;
        public String openArea;
        /**
         * Child cities. The list may be null or empty, so walking the tree needs a check at each
         * level.
         */
        public ArrayList<CityObj> subSysArea;

        public String getAreaLevel() {
            return areaLevel;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getIsDefaultSelect() {
            return isDefaultSelect;
        }

        public String getId() {
            return id;
        }

        public String getOpenArea() {
            return openArea;
        }

        public ArrayList<CityObj> getSubSysArea() {
            return subSysArea;
        }

        /**
         * Setters store exactly what they are given, with no checks. setSubSysArea keeps the
         * caller's list reference, so later changes to that list show through this object.
         */
        public void setAreaLevel(String areaLevel) {
            this.areaLevel = areaLevel;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setIsDefaultSelect(String isDefaultSelect) {
            this.isDefaultSelect = isDefaultSelect;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpenArea(String openArea) {
            this.openArea = openArea;
        }

        public void setSubSysArea(ArrayList<CityObj> subSysArea) {
            this.subSysArea = subSysArea;
        }

        @Override
        public String toString() {
            // subSysArea prints recursively through every CityObj and AreaObj, so a single
            // province can produce a long line.
            return "ProvinceObj{" +
                    "areaLevel='" + areaLevel + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", isDefaultSelect='" + isDefaultSelect + '\'' +
                    ", id='" + id + '\'' +
                    ", openArea='" + openArea + '\'' +
                    ", subSysArea=" + subSysArea +
                    '}';
        }
    }


    /**
     * Middle level of the tree. It has the same five string fields as ProvinceObj, but its
     * subSysArea holds AreaObj entries instead of further CityObj.
     */
    public static class CityObj {
        public String areaLevel;
        public String areaName;
        public String isDefaultSelect;
        public String id;
        public String openArea;
        public ArrayList<AreaObj> subSysArea;

        public String getAreaLevel() {
            return areaLevel;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getIsDefaultSelect() {
            return isDefaultSelect;
        }

        public String getId() {
            return id;
        }

        public String getOpenArea() {
            return openArea;
        }

        public ArrayList<AreaObj> getSubSysArea() {
            return subSysArea;
        }

        public void setAreaLevel(String areaLevel) {
            this.areaLevel = areaLevel;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setIsDefaultSelect(String isDefaultSelect) {
            this.isDefaultSelect = isDefaultSelect;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpenArea(String openArea) {
            this.openArea = openArea;
        }

        public void setSubSysArea(ArrayList<AreaObj> subSysArea) {
            this.subSysArea = subSysArea;
        }

        @Override
        public String toString() {
            return "CityObj{" +
                    "areaLevel='" + areaLevel + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", isDefaultSelect='" + isDefaultSelect + '\'' +
                    ", id='" + id + '\'' +
                    ", openArea='" + openArea + '\'' +
                    ", subSysArea=" + subSysArea +
                    '}';
        }
    }


    /**
     * Bottom level of the tree. A superId string takes the place of a child list, so the tree
     * cannot be walked further down from here.
     */
    public static class AreaObj {
        public String areaLevel;
        public String areaName;
        public String isDefaultSelect;
        public String id;
        public String openArea;
        public String superId;

        public String getAreaLevel() {
            return areaLevel;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getIsDefaultSelect() {
            return isDefaultSelect;
        }

        public String getId() {
            return id;
        }

        public String getOpenArea() {
            return openArea;
        }

        public String getSuperId() {
            return superId;
        }

        public void setAreaLevel(String areaLevel) {
            this.areaLevel = areaLevel;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setIsDefaultSelect(String isDefaultSelect) {
            this.isDefaultSelect = isDefaultSelect;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpenArea(String openArea) {
            this.openArea = openArea;
        }

        public void setSuperId(String superId) {
            this.superId = superId;
        }

        @Override
        public String toString() {
            return "AreaObj{" +
                    "areaLevel='" + areaLevel + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", id='" + id + '\'' +
                    ", isDefaultSelect='" + isDefaultSelect + '\'' +
                    ", openArea='" + openArea + '\'' +
                    ", superId='" + superId + '\'' +
                    '}';
        }
    }

    /**
     * Shared element type for the seven option lists. Fields come in pairs such as
     * height/heightShow, weight/weightShow, selfCare/selfCareName and age/ageShow. Each is a
     * separate string, and nothing here ties one member of a pair to the other.
     */
    public static class AddressType {
        /**
         * A String rather than a boolean, unlike ServiceSkills.isChecked in the service-details
         * reply, so checks compare text.
         */
        public String isChecked;
        ///'关系'
        public String serviceAddressType;
        public String serviceAddressTypeName;
        ///身高
        public String heightShow;
        public String height;
        ///服务中心Id
        public String dictId;
        public String dictVal;
        ///自理能力
        public String selfCare;
        public String selfCareName;
        ///体重
        public String weight;
        public String weightShow;

        /**
         * These are spelled differently from dictId/dictVal above, and both pairs exist side by
         * side. Reading the wrong pair gives whatever that pair holds, null if it was never set,
         * rather than an error.
         */
        public String dicKey;
        public String dicValue;
        /** Id of a service-type entry. */
        public String id;

        public String age;
        public String ageShow;

        @Override
        public String toString() {
            return "AddressType{" +
                    "isChecked='" + isChecked + '\'' +
                    ", serviceAddressType='" + serviceAddressType + '\'' +
                    ", serviceAddressTypeName='" + serviceAddressTypeName + '\'' +
                    ", heightShow='" + heightShow + '\'' +
                    ", height='" + height + '\'' +
                    ", dictId='" + dictId + '\'' +
                    ", dictVal='" + dictVal + '\'' +
                    ", selfCare='" + selfCare + '\'' +
                    ", selfCareName='" + selfCareName + '\'' +
                    ", weight='" + weight + '\'' +
                    ", weightShow='" + weightShow + '\'' +
                    ", age='" + age + '\'' +
                    ", ageShow='" + ageShow + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints obj through ListObj.toString, so one call renders every list and the region tree.
        return "GetPatientDetailsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
