/*
 * Reply envelope carrying a PriceObj with two amounts: changeMoney kept as text and money as a
 * double.
 */
package com.elvitec.pat.msupportworker.net.res;

/**
 * Description：获取服务价格返回结果
 */

public class ServicePriceRes {
    public int code;
    public boolean succ;
    public String msg;
    public PriceObj obj;

    public static class PriceObj{
        public String changeMoney;
        /**
         * A double prints with a decimal point, so a money value of 12 appears as money=12.0 in
         * toString. changeMoney prints exactly its text inside quotes, for example
         * changeMoney='5'.
         */
        public double money;

        @Override
        public String toString() {
            return "PriceObj{" +
                    "changeMoney='" + changeMoney + '\'' +
                    ", money=" + money +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ServicePriceRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
