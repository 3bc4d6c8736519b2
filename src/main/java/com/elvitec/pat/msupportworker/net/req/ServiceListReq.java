/*
 * A list query on top of MBaseReq whose seven filters (package, hospital, patient, user, status,
 * page and company) sit in private fields behind getters and setters. Each accessor only reads or
 * writes its field, with no checks, and toString prints all seven.
 */
package com.elvitec.pat.msupportworker.net.req;

import modulebase.net.req.MBaseReq;

public class ServiceListReq extends MBaseReq {
    private String serviceTypeId; // 套餐主键
    private String carerHospitalId; // 医院的主键
    private String patientId; // 病人的主键
    private String loginUserId;
    private String status; // 订单的状态
    /**
     * Unlike the "1" default in DepReq and ServicePriceReq, this int starts at 0 until setPageNum
     * is called.
     */
    private int pageNum; // 页码
    private String companyId;   //	公司id

    public String getCarerHospitalId() {
        return carerHospitalId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setCarerHospitalId(String carerHospitalId) {
        this.carerHospitalId = carerHospitalId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    /**
     * Stores any int as given, including 0 or a negative number.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // pageNum is printed without quotes, e.g. pageNum=2, while the string fields are quoted
        // and show 'null' when unset.
        return "ServiceListReq{" +
                "serviceTypeId='" + serviceTypeId + '\'' +
                ", carerHospitalId='" + carerHospitalId + '\'' +
                ", patientId='" + patientId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", status='" + status + '\'' +
                ", pageNum=" + pageNum +
                ", companyId='" + companyId + '\'' +
                '}';
    }
}
