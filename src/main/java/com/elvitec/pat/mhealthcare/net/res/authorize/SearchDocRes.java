/*
 * Wraps the doctor or nurse search result: code and message, then obj with an empty flag and the
 * people found, typed as SearchPersonRes's entry class.
 */
package com.elvitec.pat.mhealthcare.net.res.authorize;

import java.util.ArrayList;

import modulebase.net.res.authorize.SearchPersonRes;

/**
 * Reply of the doctor/nurse search on the authorisation screen.
 */
public class SearchDocRes {

    public int code;
    public String msg;
    public RequestDocRes obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * empty is a flag apart from list, so callers can check it without touching list, which stays
     * null when unset.
     */
    public static class RequestDocRes {
        public boolean empty;
        public ArrayList<SearchPersonRes.RequestDataRes> list;
    }
}
