/*
 * Response shape with status code, message, success flag and a plain list of strings, all of which
 * toString prints.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.util.ArrayList;

public class GetExpectDateRes {
    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<String> list;

    @Override
    public String toString() {
        return "GetExpectDateRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
}
