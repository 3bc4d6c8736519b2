/*
 * Result of saving an order. obj carries the new order's id, organization, status and
 * invalidSeconds, all as strings.
 */
package com.lorleren.vaccine.net.res;

public class SaveVaccineOrderRes {
    public int code;
    public String msg;
    public boolean succ;
    public SaveVaccineOrderObj obj;

    public static class SaveVaccineOrderObj {
        public String id;
        public String invalidSeconds;
        public String organizationName;
        public String status;
    }
}
