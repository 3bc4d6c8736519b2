/*
 * Request that changes which drugs are selected: all at once, or the ids in cartIds when selectAll
 * is "2".
 */
package com.example.mdrugs.net.req;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

public class DrugSelectedReq extends MBaseReq {
    private String selectAll;//0全部选中  1全部取消选中  2 单个药品选中与取消
    private  String loginUserId;//用户id
    /**
     * Uses the same getDrugIds and setDrugIds names over cartIds as the delete request, and
     * toString prints it as drugIds.
     */
    private ArrayList<String> cartIds;//选中取消药品ids

    public ArrayList<String> getDrugIds() {
        return cartIds;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getSelectAll() {
        return selectAll;
    }

    public void setDrugIds(ArrayList<String> drugIds) {
        // Keeps the caller's list reference instead of copying it.
        this.cartIds = drugIds;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setSelectAll(String selectAll) {
        this.selectAll = selectAll;
    }

    @Override
    public String toString() {
        return "DrugSelectedReq{" +
                "drugIds=" + cartIds +
                ", loginUserId='" + loginUserId + '\'' +
                ", selectAll='" + selectAll + '\'' +
                '}';
    }
}
