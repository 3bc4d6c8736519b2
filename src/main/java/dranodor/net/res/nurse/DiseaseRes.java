/*
 * Holds a reply that can carry two payloads: a list of disease entries, each an id and a name, and
 * an obj of order and payment values. The list has private storage with accessors and shows in
 * toString, while obj is a public field that toString leaves out.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

public class DiseaseRes {

    private int code;
    private String msg;
    /**
     * Public with no accessors; null unless set directly.
     */
    public SuccessObj obj;
    private boolean succ;
    private ArrayList<DiseaseDetail> list;

    public static class SuccessObj {
        public String orderId;
        /**
         * The three amounts are whole ints, so any fractional part cannot be represented.
         */
        public int payableAmount;
        public int deductionAmount;
        public int actuallyAmount;
        public boolean payFlag;
        /**
         * invalidSeconds is a count held as an int and invalidTime is a separate string, so this
         * class does not keep the two in step.
         */
        public int invalidSeconds;
        public String invalidTime;
        public String orderNumber;
    }


    public static class DiseaseDetail implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "DiseaseDetail{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


    public int getCode() {
        return code;
    }

    public ArrayList<DiseaseDetail> getList() {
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

    public void setList(ArrayList<DiseaseDetail> list) {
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
        return "DiseaseRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
}
