/*
 * Holds a reply with an integer code, a message, a success flag and a list of typed entries, each
 * entry being five string fields with no accessors. Its toString prints the header fields and then
 * the list, which in turn prints each entry through AdviceTypeRes.toString.
 */
package dranodor.net.res.advice;

import java.util.ArrayList;

public class GetAdviceTypeRes {
    private int code;
    private String msg;
    private boolean succ;

    /**
     * Public and also exposed through getList and setList, so it can be read or replaced either
     * way; null until set.
     */
    public ArrayList<AdviceTypeRes> list;//留言类型

    /**
     * Static nested, so entries can be built without an outer instance.
     */
    public static class AdviceTypeRes {
        public String dicLevel;
        public String dicName;
        public String dicValue;
        public String id;
        public String hosId;// 机构id

        @Override
        public String toString() {
            return "AdviceTypeRes{" +
                    "dicLevel='" + dicLevel + '\'' +
                    ", dicName='" + dicName + '\'' +
                    ", dicValue='" + dicValue + '\'' +
                    ", id='" + id + '\'' +
                    ", hosId='" + hosId + '\'' +
                    '}';
        }
    }

    public int getCode() {
        return code;
    }

    public ArrayList<AdviceTypeRes> getList() {
        return list;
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

    public void setList(ArrayList<AdviceTypeRes> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        return "GetAdviceTypeRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
}
