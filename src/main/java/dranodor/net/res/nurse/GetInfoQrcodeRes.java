/*
 * Response listing bill records; every field of each entry, amount included, stays a string as
 * received.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

public class GetInfoQrcodeRes {

    public boolean succ;
    public int code;
    public String msg;
    public ArrayList<GetInfoQrcodeObj> list;

    public static class GetInfoQrcodeObj {
        public String amount;
        public String expid;
        public String complete;
        public String patname;
        public String patid;
        public String billdate;
    }
}
