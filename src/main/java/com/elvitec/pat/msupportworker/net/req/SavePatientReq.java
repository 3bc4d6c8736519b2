/*
 * Holds the fields for adding a patient on top of MBaseReq: identity, contact, address codes,
 * default flag, body measures and self-care. Every value is a public String, including age, height
 * and weight, so numbers arrive as text.
 */
package com.elvitec.pat.msupportworker.net.req;

import modulebase.net.req.MBaseReq;

/**
 * 添加病人
 */

public class SavePatientReq extends MBaseReq {

    public String loginUserId;
    public String name;
    public String sex;
    public String serviceAddressType;  //parent家庭   hospital 医院
    public String provinceCode;
    public String cityCode;
    public String countryCode;
    public String detailAddress;
    public String isDefault;    //是否作为默认
    public String dictionaryId;
    public String phone;
    public String idNumber;
    /**
     * Kept as text like the fields around it, so 30 is stored as "30" and any arithmetic needs
     * parsing first.
     */
    public String age;
    public String height;
    public String weight;
    public String selfCare;

    @Override
    public String toString() {
        // Lists all 16 fields in declaration order, each quoted. An unset name prints as
        // name='null', and phone and idNumber appear as stored.
        return "SavePatientReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", serviceAddressType='" + serviceAddressType + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", dictionaryId='" + dictionaryId + '\'' +
                ", phone='" + phone + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", age='" + age + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", selfCare='" + selfCare + '\'' +
                '}';
    }
}
