/*
 * Carries one report-interpretation order in both directions: the setters fill what the client
 * sends when saving, and the getters read what comes back in the order list and details. All
 * fields are private, so access is only through these methods. Five fields have both a getter and
 * a setter: orderType, orderTitle, status, mobile and reportName. Fields with only a setter, such
 * as loginUserId, the identity fields and the report index fields, cannot be read back through
 * this class. Fields with only a getter, such as id, orderNumber and the change values, have no
 * setter here.
 */
package dranodor.net.req.physical_examination;

import modulebase.net.req.MBaseReq;

/**
 * A report-interpretation order: sent to save one, and read back in the order list and details.
 */
public class PhysicalExaminationSaveOrderReq extends MBaseReq {
    /**
     * Order id; it has a getter and no setter, so code cannot assign it through this class.
     */
    private String id;
    private String loginUserId;
    private String orderType;
    private String orderTitle;
    private String orderNumber;
    private String status;
    private String changeStatus;
    private String changeReportPrice;
    private String changeCreateTime;
    private String changeServiceTime;
    /**
     * Primitive int, so it is 0 unless assigned and is never null.
     */
    private int remainingSeconds;
    private String mobile;
    private String name;
    private String idNumber;
    private String company;
    private String department;
    private String deviceId;
    private String reportId;
    private String reportName;
    private String reportType;
    private String reportDate;
    private String reportHospital;
    private String appointmentStart;
    private String appointmentEnd;
    private String indexId;
    private String indexName;
    private String indexValue;
    private String unit;
    private String referenceRange;
    private String abnormalFlag;
    private String numericFlag;
    /**
     * The abnormal index detail is typed by a class from the response package, so this request
     * class depends on that package.
     */
    private dranodor.net.res.physical_examination.PhysicalExaminationRes.AllIndexsContentDetails examinationAbnormalIndexDetailVo;

    public String getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Together with getStatus, this lets a caller change the status of an order it has read back.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public String getChangeReportPrice() {
        return changeReportPrice;
    }

    public String getChangeCreateTime() {
        return changeCreateTime;
    }

    public String getChangeServiceTime() {
        return changeServiceTime;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReportName() {
        return reportName;
    }

    public dranodor.net.res.physical_examination.PhysicalExaminationRes.AllIndexsContentDetails getExaminationAbnormalIndexDetailVo() {
        return examinationAbnormalIndexDetailVo;
    }

    /**
     * Has a setter and no getter, so the value cannot be read back through this class.
     */
    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportHospital(String reportHospital) {
        this.reportHospital = reportHospital;
    }

    public void setAppointmentStart(String appointmentStart) {
        this.appointmentStart = appointmentStart;
    }

    public void setAppointmentEnd(String appointmentEnd) {
        this.appointmentEnd = appointmentEnd;
    }

    /**
     * The setters from here to setNumericFlag describe one report index and have no matching
     * getters.
     */
    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setIndexValue(String indexValue) {
        this.indexValue = indexValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public void setAbnormalFlag(String abnormalFlag) {
        this.abnormalFlag = abnormalFlag;
    }

    public void setNumericFlag(String numericFlag) {
        this.numericFlag = numericFlag;
    }
}
