/*
 * Request for a single physical examination record, selected by examinationId and tied to the user
 * by login id, ID card and mobile. Fields are private behind getters and setters, and hosId comes
 * from MBaseReq. deviceId and examinationId start with preset values, so a caller that never calls
 * setExaminationId sends that preset id.
 */
package dranodor.net.req.physical_examination;

import modulebase.net.req.MBaseReq;

public class PhysicalExaminationReq extends MBaseReq {

    private String loginUserId;
    private String idcard;
    private String mobile = "";
    private String deviceId = "165772505088";
    private String examinationId = "122334";

    public PhysicalExaminationReq() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getExaminationId() {
        return examinationId;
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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    /**
     * Writes the hosId field inherited from MBaseReq, the same field getHosId reads.
     */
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
     * Lists the five fields declared in this class and leaves out the inherited hosId.
     */
    @Override
    public String toString() {
        return "PhysicalExaminationReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", idcard='" + idcard + '\'' +
                ", mobile='" + mobile + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", examinationId='" + examinationId + '\'' +
                '}';
    }
}
