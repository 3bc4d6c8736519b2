/*
 * Request for a paged list of physical examination records, tied to the user by login id, ID card
 * and mobile. All fields are private and reached through getters and setters, while hosId is
 * inherited from MBaseReq. pageNum starts at 1 and deviceId starts at a preset value, and both are
 * sent as they are unless their setters replace them.
 */
package dranodor.net.req.physical_examination;

import modulebase.net.req.MBaseReq;

public class PhysicalExaminationListReq extends MBaseReq {

    private String loginUserId;
    private String idcard;
    private String mobile = "";
    private String deviceId = "165772505088";
    private int pageNum = 1;

    public PhysicalExaminationListReq() {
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

    public int getPageNum() {
        return pageNum;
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
     * No range check is made here, so zero or negative page numbers pass through unchanged.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Describes only the five fields declared here; the inherited hosId is not included.
     */
    @Override
    public String toString() {
        return "PhysicalExaminationListReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", idcard='" + idcard + '\'' +
                ", mobile='" + mobile + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", pageNum=" + pageNum +
                '}';
    }
}
