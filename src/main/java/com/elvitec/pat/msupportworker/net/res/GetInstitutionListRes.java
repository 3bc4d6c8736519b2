/*
 * Response shape with code, message, success flag and a list of institution records. Each record
 * carries a company code and name, contact name, phone and email, and a detail address with
 * province, city and county code-name pairs. It also holds an id and a sorting value, all as
 * strings.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.util.ArrayList;

public class GetInstitutionListRes {
    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<InstitutionObj> list;

    public static class InstitutionObj{
        /**
         * Each region level comes as a code with its name beside it, so lookups can use the code
         * and display can use the name.
         */
        public String cityCode;   //	市一级代码
        public String cityName;   //	市一级名称
        public String companyCode;   //	公司代码
        public String companyName;   //	公司名称
        public String countryCode;   //	区县代码
        public String countryName;   //	区县名称
        public String detailAddress;   //	详细地址
        public String email;   //	邮箱
        public String id;   //	主键
        public String linkName;   //	联系人名称
        public String linkPhone;   //	联系人的电话
        public String provinceCode;   //	省一级代码
        public String provinceName;   //	省一级名称
        /**
         * A String, so sorting on it directly compares text: "10" comes before "9" unless the
         * values are parsed to numbers first.
         */
        public String sorted;   //	序号

        @Override
        public String toString() {
            // Prints all 14 fields quoted, linkPhone and email included, with 'null' for any field
            // not set.
            return "InstitutionObj{" +
                    "cityCode='" + cityCode + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", companyCode='" + companyCode + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", countryName='" + countryName + '\'' +
                    ", detailAddress='" + detailAddress + '\'' +
                    ", email='" + email + '\'' +
                    ", id='" + id + '\'' +
                    ", linkName='" + linkName + '\'' +
                    ", linkPhone='" + linkPhone + '\'' +
                    ", provinceCode='" + provinceCode + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", sorted='" + sorted + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // list entries print through InstitutionObj.toString via ArrayList.toString.
        return "GetInstitutionListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
}
