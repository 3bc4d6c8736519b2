/*
 * Holds a blood sugar mark reply: a code, a msg, and a list of SugarConclution entries reused from
 * BloodSugarRes. toString prints all three.
 */
package com.elvitec.pat.mhealthcare.net.res;

import java.util.ArrayList;

/**
 * 血糖标记
 */
public class BloodSugarMarkRes {

    public int code;
    public String msg;
    public ArrayList<BloodSugarRes.SugarConclution> list;

    @Override
    public String toString() {
        return "BloodSugarMarkRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", list=" + list +
                '}';
    }
}
