/*
 * Carries three request strings: the visit card number, the ID card number and the hospital
 * number, all set by the caller. toString prints each of them.
 */
package mhos.net.req.disease_his;

import modulebase.net.req.MBaseReq;

public class CheckOutReq extends MBaseReq {

    /**
     * 就诊卡编号
     * Vs
     */
    public String patientid;

    /**
     * 身份证号
     * Vs
     */
    public String idcard;

    /**
     * 医院编号
     * Vs
     */
    public String hospitalno;

    @Override
    public String toString() {
        // Unset fields print as the text null inside quotes, e.g. only patientid set to 7 gives
        // CheckOutReq{patientid='7', idcard='null', hospitalno='null'}.
        return "CheckOutReq{" +
                "patientid='" + patientid + '\'' +
                ", idcard='" + idcard + '\'' +
                ", hospitalno='" + hospitalno + '\'' +
                '}';
    }
}
