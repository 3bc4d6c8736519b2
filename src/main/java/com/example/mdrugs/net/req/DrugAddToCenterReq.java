/*
 * Request for adding a drug to the drug center, holding the drug id, user id, quantity and
 * purchase mode through setters, plus a spec id assigned directly. toString prints every field
 * except medicinalSpecId.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

//加入药品中心
public class DrugAddToCenterReq extends MBaseReq {
    /**
     * Public, with no getter or setter, so callers assign it directly.
     */
    public String medicinalSpecId;//药品规格id

    private String drugId;//药品id
    private String loginUserId;//用户id
    /**
     * A primitive int, so it reads 0 until setAmout is called.
     */
    private int amout;//药品总量
    /**
     * Kept as a string code, so callers pass "0" or "1" as text, not as an int.
     */
    private String operType;//购买方式  0 购物车  1 立即购买

    public int getAmout() {
        return amout;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getOperType() {
        return operType;
    }

    public void setAmout(int amout) {
        this.amout = amout;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    @Override
    public String toString() {
        return "DrugAddToCenterReq{" +
                "drugId='" + drugId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", amout=" + amout +
                ", operType='" + operType + '\'' +
                '}';
    }
}
