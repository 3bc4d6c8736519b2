/*
 * Response shape with message, success flag and code, plus obj holding an amout string and a list
 * of hospital entries typed as GetPatientDetailsRes.SysHosObj. Printing the response prints obj
 * and, through it, the list.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.util.ArrayList;

public class GetHosRes {
    public String msg;
    public boolean succ;
    public int code;
    public GetHosResObj obj;
    public static class GetHosResObj{
        /**
         * Kept as a String, so any count in it is text until parsed.
         */
        public String amout;
        public ArrayList<GetPatientDetailsRes.SysHosObj> carerCompanyHospitalList;

        @Override
        public String toString() {
            return "GetHosResObj{" +
                    "amout='" + amout + '\'' +
                    ", carerCompanyHospitalList=" + carerCompanyHospitalList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "GetHosRes{" +
                "msg='" + msg + '\'' +
                ", succ=" + succ +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }
}
