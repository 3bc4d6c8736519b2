/*
 * Holds a judge-tag response: code, msg and succ status, a list of id/name DiseaseDetail entries,
 * and a public obj holding five string lists, star1 to star5. Status and list use getters and
 * setters, while obj and its lists are public fields used directly. This DiseaseDetail is a
 * separate type from the one in GetRewardListRes even though both hold the same two fields, so an
 * instance of one cannot be passed where the other is expected.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * 护士服务评价标签
 */
public class JudgeTagsRes2 {
    private int code;
    private String msg;
    private boolean succ;
    private ArrayList<DiseaseDetail> list;
    public JudgeTagObj obj;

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

    /**
     * Each of the five lists is independent and null until assigned, so a missing level reads as
     * null rather than as an empty list.
     */
    public static class JudgeTagObj {
        public ArrayList<String> star1;
        public ArrayList<String> star2;
        public ArrayList<String> star3;
        public ArrayList<String> star4;
        public ArrayList<String> star5;
    }
}
