/*
 * Holds a list of physical-examination orders, each typed as PhysicalExaminationSaveOrderReq,
 * alongside code, msg and succ status. There is no logic beyond accessors and a toString that
 * joins all four fields.
 */
package dranodor.net.res.physical_examination;

import java.util.ArrayList;

import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;

/**
 * <p> 体检单列表
 */
public class PhysicalOrderListRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Public and also exposed by getList and setList, so direct access and the accessors read and
     * write the same reference.
     */
    public ArrayList<PhysicalExaminationSaveOrderReq> list;

    public int getCode() {
        return code;
    }

    public ArrayList<PhysicalExaminationSaveOrderReq> getList() {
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

    public void setList(ArrayList<PhysicalExaminationSaveOrderReq> list) {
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
        return "PhysicalOrderListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
}
