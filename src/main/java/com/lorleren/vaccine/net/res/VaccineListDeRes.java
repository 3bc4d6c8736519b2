/*
 * Single-entry response whose obj reuses VaccineListRes.VaccineList, including its child list.
 */
package com.lorleren.vaccine.net.res;

public class VaccineListDeRes {
    public int code;
    public String msg;
    public boolean succ;
    public VaccineListRes.VaccineList obj;
}
