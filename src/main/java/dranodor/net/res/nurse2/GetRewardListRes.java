/*
 * Holds a reward-list response: the usual code, msg and succ status, a list of id/name
 * DiseaseDetail entries, and a public obj that groups two lists of types defined in the nurse
 * package. Status and list go through getters and setters. The obj field has no accessor and is
 * read or assigned directly. toString reports code, msg, succ and list, but not obj.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse.RewardOrderRes;

/**
 * <p>
 * 悬赏单列表
 */
public class GetRewardListRes {
    private int code;
    private String msg;
    private boolean succ;
    private ArrayList<DiseaseDetail> list;
    /**
     * Null until assigned, so readers must check it before touching catchVoList or
     * rewardOrderList.
     */
    public GetRewardListObj obj;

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
        // The text opens with the label DiseaseRes, the same label JudgeTagsRes2 prints, so log
        // lines from the two classes start alike.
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
     * Both lists are public and start null; they are separate, and nothing here links an entry in
     * one to an entry in the other.
     */
    public static class GetRewardListObj {

        public ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> catchVoList;
        public ArrayList<RewardOrderRes> rewardOrderList;

    }
}
