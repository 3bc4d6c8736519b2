/*
 * Holds a health points reply: code and msg, plus an obj whose readings, daily and total points,
 * balance and exchange message are all kept as strings.
 */
package com.elvitec.pat.mhealthcare.net.res;

public class GetHealthIntegralRes {

    public int code;
    public String msg;
    public GetHealthIntegralObj obj;

    public static class GetHealthIntegralObj {

        public String heartRate;
        public String glucose;
        public String systolicPressure;
        public String diastolicPressure;
        public String todayHeathcareIntegral;
        public String totalHeathcareIntegral;
        public String exchangeMsg;
        public String totalIntegral;
        public String balance;

    }
}
