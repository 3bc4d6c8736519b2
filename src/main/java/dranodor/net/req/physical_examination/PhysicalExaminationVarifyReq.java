/*
 * Request carrying a validator code together with the user's login id, ID card, mobile and device
 * id. All fields are private behind getters and setters, and hosId is the field inherited from
 * MBaseReq. deviceId, idcard and validatorCode start with preset values, so each must be set for
 * real input or that preset value is sent.
 */
package dranodor.net.req.physical_examination;

import modulebase.net.req.MBaseReq;

public class PhysicalExaminationVarifyReq extends MBaseReq {

    private String loginUserId;
    private String mobile = "";
    private String deviceId = "165772505088";
    private String idcard = "122334";
    private String validatorCode = "122334";

    public PhysicalExaminationVarifyReq() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHosId() {
        return hosId;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stores the code as given, with no format or length check.
     */
    public void setValidatorCode(String validatorCode) {
        this.validatorCode = validatorCode;
    }

    /**
     * Covers the five declared fields only, without hosId.
     */
    @Override
    public String toString() {
        return "PhysicalExaminationVarifyReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", idcard='" + idcard + '\'' +
                ", validatorCode='" + validatorCode + '\'' +
                '}';
    }
}
