/*
 * Bare result of a save call: status code, message and success flag only.
 */
package com.lorleren.vaccine.net.res;

public class SaveVaccineEveluationRes {
    public int code;
    public String msg;
    public boolean succ;
}
