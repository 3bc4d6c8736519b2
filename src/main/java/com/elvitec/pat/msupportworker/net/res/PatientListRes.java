/*
 * Models the cared-person list reply: code, message and a list of PatientDetails, each a flat
 * record of one person's identity, health notes, care place and address.
 */
package com.elvitec.pat.msupportworker.net.res;

import modulebase.net.req.MBaseReq;
import java.util.ArrayList;

/**
 * Response of the cared-person list; PatientDetails is one cared person, also sent as the body
 * of the list, save and update calls.
 */
public class PatientListRes {

    public int code;
    public String msg;
    public ArrayList<PatientDetails> list;

    public static class PatientDetails extends MBaseReq {
        public String id;
        public String patientId;
        /**
         * Every field is a String, age, height and weight included, so no parsing happens here.
         */
        public String loginUserId;
        public String name;
        public String phone;
        public String sex;
        public String age;
        public String height;
        public String weight;
        public String idNumber;
        /**
         * Coded values come in pairs of an id or code and a display name: dictionary, self-care,
         * service address type, and province, city and country. Keep both halves of a pair in step
         * when changing one.
         */
        public String dictionaryId;
        public String dictionaryName;
        public String selfCare;
        public String selfCareName;
        public String serviceAddressType;
        public String serviceAddressTypeName;
        public String carerHosId;
        public String hosName;
        public String deptName;
        public String provinceCode;
        public String provinceName;
        public String cityCode;
        public String cityName;
        public String countryCode;
        public String countryName;
        public String detailAddress;
        public String remark;
        public String isDefault;
    }
}
