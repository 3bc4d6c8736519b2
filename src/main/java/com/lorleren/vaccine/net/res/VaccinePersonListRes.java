/*
 * Carries a list of people who can be vaccinated, next to succ, code and msg. Each VaccinePerson
 * is Serializable, so AddVaccinePersonActivity can read one from its intent extra "bean" and
 * prefill its edit form.
 */
package com.lorleren.vaccine.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccinePersonListRes {

    public boolean succ;
    public int code;
    public String msg;
    public ArrayList<VaccinePerson> list;

    public static class VaccinePerson implements Serializable {

        public String id;
        public String name;
        public String sex;
        public Integer age;
        public String idNumber;
        public String phone;
        public String relationId;
        public String relationName;
        public String loginUserId;
        /**
         * The edit form turns its default switch on only for the exact string "1"; null or any
         * other value leaves it off.
         */
        public String isDefault;
        public String provinceCode;
        public String provinceName;
        public String cityCode;
        public String cityName;
        public String countryCode;
        public String countryName;
        public String detailAddress;
        public String completeAddress;
        public String birth;

    }
}
