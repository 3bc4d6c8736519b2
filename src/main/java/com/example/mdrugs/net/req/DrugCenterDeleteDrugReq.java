/*
 * Request to delete drugs from the drug center, either all of them or only the ids in cartIds, as
 * chosen by the selectAll code.
 */
package com.example.mdrugs.net.req;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

//药品中心-删除药品
public class DrugCenterDeleteDrugReq extends MBaseReq {
    private String selectAll;//0 全部删除   1选中删除
    private  String loginUserId;//用户id
    /**
     * Read and written through getDrugIds and setDrugIds and printed under the label drugIds, so
     * no accessor carries the field's own name.
     */
    private ArrayList<String> cartIds;//需要删除的药品id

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
        // Stores the caller's list itself, so later changes to that list show up in this request.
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
        return "DrugCenterDeleteDrugReq{" +
                "selectAll='" + selectAll + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", drugIds=" + cartIds +
                '}';
    }
}
