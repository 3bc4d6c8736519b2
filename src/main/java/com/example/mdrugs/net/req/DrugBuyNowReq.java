/*
 * Request for buying a drug at once, carrying the drug id, user id and quantity through setters,
 * plus a spec id set on the public field.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

//立即购买
public class DrugBuyNowReq extends MBaseReq {
    /**
     * Not printed by toString, which shows only the three private fields.
     */
    public String medicinalSpecId;//药品规格id

    private String drugId;//药品id
    private String loginUserId;//用户id
    /**
     * Reads 0 until setAmout is called.
     */
    private int amout;//药品总量

    public int getAmout() {
        return amout;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getLoginUserId() {
        return loginUserId;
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

    @Override
    public String toString() {
        return "DrugBuyNowReq{" +
                "drugId='" + drugId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", amout=" + amout +
                '}';
    }
}
