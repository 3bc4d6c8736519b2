/*
 * Holds a server reply for a list of advice entries: a code, a message and a success flag, plus a
 * list of AdviceDetails, each carrying its own list of AdviceAnswerDetails. Both nested classes
 * implement Serializable, and every field they use is a String or an ArrayList of a serializable
 * class, so an AdviceDetails can be serialized together with its answers. toString descends
 * through both levels.
 */
package dranodor.net.res.advice;

import java.io.Serializable;
import java.util.ArrayList;

public class AdviceListRes {

    private int code;
    /**
     * This field is public and is also exposed through getList and setList, so code may reach it
     * either way; it stays null until set.
     */
    public ArrayList<AdviceDetails> list;
    private String msg;

    private boolean succ;

    public int getCode() {
        return code;
    }

    public ArrayList<AdviceDetails> getList() {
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

    public void setList(ArrayList<AdviceDetails> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Prints list through each AdviceDetails.toString, which in turn prints its answers, so the
     * output grows with every entry and answer.
     */
    @Override
    public String toString() {
        return "AdviceListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }

    public static class AdviceDetails implements Serializable {

        public String changeFaultTime;

        public String createTime;

        public String content;
        public String clientType;
        public String dictValue;
        public String status;
        public ArrayList<AdviceAnswerDetails> sysAdviceAnswerVoList;

        @Override
        public String toString() {
            return "AdviceDetails{" +
                    "changeFaultTime='" + changeFaultTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", content='" + content + '\'' +
                    ", clientType='" + clientType + '\'' +
                    ", dictValue='" + dictValue + '\'' +
                    ", status='" + status + '\'' +
                    ", sysAdviceAnswerVoList=" + sysAdviceAnswerVoList +
                    '}';
        }
    }

    public static class AdviceAnswerDetails implements Serializable{
        public String content;

        public String name;

        public String createTime;
        public String id;

        @Override
        public String toString() {
            return "AdviceAnswerDetails{" +
                    "content='" + content + '\'' +
                    ", name='" + name + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
