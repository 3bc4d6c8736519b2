/*
 * Request body for the bracelet data call: BraceletDataLoader creates it and sets the inherited
 * service name, and DataApi posts it as the body. toString prints all five id fields for logging.
 */
package band.data.model;

import modulebase.net.req.MBaseReq;

public class HandRingDataReq extends MBaseReq {
    public String loginUserId;
    public String applyUserId;
    public String grantUserId;
    public String id;
    public String deviceTypeId;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    @Override
    public String toString() {
        return "HandRingDataReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", applyUserId='" + applyUserId + '\'' +
                ", grantUserId='" + grantUserId + '\'' +
                ", id='" + id + '\'' +
                ", deviceTypeId='" + deviceTypeId + '\'' +
                '}';
    }
}
