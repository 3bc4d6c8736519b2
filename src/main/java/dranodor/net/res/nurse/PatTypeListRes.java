/*
 * Carries a status envelope and a list of name/value pairs; the fields are public, and list plus
 * both PatTypeObj fields have no accessors, so callers read them directly.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

public class PatTypeListRes {
    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<PatTypeObj> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Has no toString, so logging one prints only the class name and hash.
     */
    public static class PatTypeObj {
        public String  name;
        public String value;
    }
}
