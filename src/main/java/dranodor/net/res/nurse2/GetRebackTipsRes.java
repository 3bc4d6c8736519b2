/*
 * Holds status code, flag and message plus a list of plain tip strings.
 */
package dranodor.net.res.nurse2;

import java.util.ArrayList;

/**
 * 回退提示
 */

public class GetRebackTipsRes {
    public int code;
    public boolean succ;
    public String msg;

    public ArrayList<String> list;
}
