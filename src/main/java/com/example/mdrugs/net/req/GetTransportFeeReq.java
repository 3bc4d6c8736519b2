/*
 * Request for computing freight, with user, address, drug and buy type as public fields. Only the
 * user and address fields also have getters and setters.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

//计算运费
public class GetTransportFeeReq extends MBaseReq {
    public String loginUserId ;//用户id
    public String patAddressId ;//地址id
    public String drugId;
    /**
     * These codes run opposite to operType in DrugAddToCenterReq, where "0" means cart.
     */
    public String buyType;//购买类型 0:立即购买  1购物车
    public String getLoginUserId() {
        return loginUserId;
    }

    public String getPatAddressId() {
        return patAddressId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setPatAddressId(String patAddressId) {
        this.patAddressId = patAddressId;
    }

    @Override
    public String toString() {
        // Prints only the address and user, leaving out drugId and buyType.
        return "GetTransportFeeReq{" +
                "patAddressId='" + patAddressId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                '}';
    }

}
