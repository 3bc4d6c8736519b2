/*
 * Holds a list of string-to-string maps inside the code, msg, succ envelope; each map is one entry
 * whose keys are not fixed by this class, so readers must know them.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;
import java.util.Map;

/**
 * 亲属关系
 */
public class RelationshipRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Null until setList is called; getList returns this same list, so edits through it change the
     * response.
     */
    private ArrayList<Map<String,String>> list;

    public RelationshipRes(){
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public ArrayList<Map<String,String>> getList() {
        return list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setList(ArrayList<Map<String,String>> list) {
        this.list = list;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // Prints list under the label obj, so log lines show obj= for this field.
        return "RelationshipRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + list +
                '}';
    }
}
