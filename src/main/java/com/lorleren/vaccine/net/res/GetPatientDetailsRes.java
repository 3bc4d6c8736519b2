/*
 * Describes one response whose obj gathers nine option lists: seven lists of AddressType, a
 * three-level area tree and a hospital list. The tree runs from ProvinceObj to CityObj through
 * subSysArea, then from CityObj to AreaObj through a second subSysArea. AreaObj ends the tree and
 * holds superId. Every value below the top level is a String or a list, so flags such as
 * isDefaultSelect and openArea are text, not booleans.
 */
package com.lorleren.vaccine.net.res;

import java.util.ArrayList;

public class GetPatientDetailsRes {
    /**
     * code and succ are primitives, so they read 0 and false when never assigned, while msg and
     * obj stay null.
     */
    public int code;
    public String msg;

    /**
     * Appends obj through its own toString, which walks every list and tree node. Example: one
     * province with two cities of three areas each prints 1 + 2 + 6 = 9 node records.
     */
    @Override
    public String toString() {
        return "GetPatientDetailsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public boolean succ;
    public ListObj obj;

    /**
     * Holder for all nine lists. Any list that is never assigned stays null, so check it before
     * iterating.
     */
    public static class ListObj {
        /**
         * addressTypeList, heightList, relationshipList, selfCareList, weightList, ageList and
         * serviceTypeList all reuse AddressType. Each entry therefore exposes the fields of all
         * seven lists, and unassigned ones are null.
         */
        public ArrayList<AddressType> addressTypeList;
        public ArrayList<AddressType> heightList;
        public ArrayList<AddressType> relationshipList;
        public ArrayList<AddressType> selfCareList;
        public ArrayList<AddressType> weightList;
        public ArrayList<AddressType> ageList;
        /**
         * Roots of the area tree. Each ProvinceObj holds its CityObj children in subSysArea.
         */
        public ArrayList<ProvinceObj> sysAreaList;
        /**
         * Hospital entries, the only list here whose element type has no getters or setters.
         */
        public ArrayList<SysHosObj>   sysHosList;
        public ArrayList<AddressType> serviceTypeList;

        /**
         * Prints all nine lists through their elements' toString methods, and an unassigned list
         * shows as null.
         */
        @Override
        public String toString()
        {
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
     * Top tree level. The fields are public and also have getters and setters over the same
     * fields, so direct access and accessors see the same state.
     */
    public static class ProvinceObj {
        public String areaLevel, areaName, isDefaultSelect, id, openArea;
        /**
         * Holds CityObj, while CityObj's field of the same name holds AreaObj. Keep the element
         * types in mind when moving code between levels.
         */
        public ArrayList<CityObj> subSysArea;
        
        public String getAreaLevel() {
            return areaLevel;
        }
        
        public String getAreaName() {
            return areaName;
        }
        
        public String getId() {
            return id;
        }
        
        public String getIsDefaultSelect() {
            return isDefaultSelect;
        }
        
        public String getOpenArea() {
            return openArea;
        }
        
        public ArrayList<CityObj> getSubSysArea() {
            return subSysArea;
        }
        
        public void setAreaLevel(String areaLevel) {
            this.areaLevel = areaLevel;
        }
        
        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
        public void setIsDefaultSelect(String isDefaultSelect) {
            this.isDefaultSelect = isDefaultSelect;
        }
        
        public void setOpenArea(String openArea) {
            this.openArea = openArea;
        }
        
        public void setSubSysArea(ArrayList<CityObj> subSysArea) {
            this.subSysArea = subSysArea;
        }
        
        /**
         * Prints the whole subSysArea list, so the output nests every city and, through CityObj,
         * every area below it.
         */
        @Override
        public String toString()
        {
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
     * Middle tree level, field for field the same as ProvinceObj except that subSysArea holds
     * AreaObj.
     */
    public static class CityObj {
        public String areaLevel, areaName, isDefaultSelect, id, openArea;
        public ArrayList<AreaObj> subSysArea;
        
        public String getAreaLevel() {
            return areaLevel;
        }
        
        public String getAreaName() {
            return areaName;
        }
        
        public String getId() {
            return id;
        }
        
        public String getIsDefaultSelect() {
            return isDefaultSelect;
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
        
        public void setId(String id) {
            this.id = id;
        }
        
        public void setIsDefaultSelect(String isDefaultSelect) {
            this.isDefaultSelect = isDefaultSelect;
        }
        
        public void setOpenArea(String openArea) {
            this.openArea = openArea;
        }
        
        public void setSubSysArea(ArrayList<AreaObj> subSysArea) {
            this.subSysArea = subSysArea;
        }
        
        @Override
        public String toString()
        {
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
     * Hospital record with six string fields and only a toString beyond them. hosName and
     * hospitalName are separate fields, as are hosAddress and address, and nothing here copies one
     * into the other.
     */
    public static class SysHosObj {
        public String hosAddress, hosName, id, address, hospitalName, hosShortname;
    
        @Override
        public String toString()
        {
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
     * Leaf tree level. It adds superId and has no subSysArea, so the tree ends here.
     */
    public static class AreaObj {
        public String areaLevel, areaName, id, isDefaultSelect, openArea, superId;
        
        public String getAreaLevel() {
            return areaLevel;
        }
        
        public String getAreaName() {
            return areaName;
        }
        
        public String getId() {
            return id;
        }
        
        public String getIsDefaultSelect() {
            return isDefaultSelect;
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
        
        public void setId(String id) {
            this.id = id;
        }
        
        public void setIsDefaultSelect(String isDefaultSelect) {
            this.isDefaultSelect = isDefaultSelect;
        }
        
        public void setOpenArea(String openArea) {
            this.openArea = openArea;
        }
        
        public void setSuperId(String superId) {
            this.superId = superId;
        }
        
        @Override
        public String toString()
        {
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
     * One record shape shared by seven lists in ListObj, with every field a String.
     */
    public static class AddressType {
        public String           isChecked, serviceAddressType, serviceAddressTypeName;
        public String           heightShow, height, dictId, dictVal, selfCare, selfCareName, weight, weightShow, age, ageShow;
        
        public String           id, dicKey, dicValue;
        /**
         * Prints the thirteen fields from isChecked through ageShow but leaves out id, dicKey and
         * dicValue, so two entries that differ only in those three print alike.
         */
        @Override
        public String toString()
        {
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
}
