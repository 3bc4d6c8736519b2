package consult.event;

import java.io.Serializable;
import java.util.ArrayList;

import dranodor.net.res.nurse.PersonRes;

public class OrderInfo implements Serializable {

    public String serviceAddress;
    public String doorDate;
    public String amount;
    public String detailId;
    public String patientId;
    public String diseaseId;
    public String description;
    public String addressLongitude;
    public String imageUrl;
    public String isMedicalTool;
    public String addressId;
    public String consumablesId;
    public String serviceCode;
    public String serviceTitle;
    public int serviceCount;
    public boolean isUrgent;
    public String showTime;

    /**
     * 服务地址
     */
    public String showAddress;

    public String showAddressMsg;

    //地址的价格
    public double addressMoney;

    public String showPatient;
    //是否是打车服务
    public int isTransportService;

    public double additionalFee;
    public double serviceLatitude;
    public double serviceLongitude;
    public String addressLatitude;
    public String districtName;
    public String serviceRemark;
    //到服务地址距离
    public double serviceDistance;
    public String patientGender;
    public ArrayList<PersonRes.PersonDetails> personList;
    public String patientName;
    //地址的距离
    public double distance;
    public double travelFee;
    public String doctorId;
    public String orderNo;
    public String doctorName;
    public String serviceStatus;
    public String patientPhone;
    public String patientAddress;
    public boolean isPaid;
    public boolean isSelected;
    public String createTime;
    public String payType;
    public String payStatus;
    public String payChannel;
    public void setIsTransportService(int isTransportService) {
        this.isTransportService = isTransportService;
    }

    public void setAddressMoney(double addressMoney) {
        this.addressMoney = addressMoney;
    }

    public double getAddressMoney() {
        return addressMoney;
    }

    public String getDoorDate() {
        return doorDate;
    }

    public int getIsTransportService() {
        return isTransportService;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getShowAddress() {
        return showAddress;
    }

    public String getShowAddressMsg() {
        return showAddressMsg;
    }

    public String getShowPatient() {
        return showPatient;
    }

    public String getShowTime() {
        return showTime;
    }

    @Override
    public String toString() {
        return "OrderListEvent{" +
                "serviceAddress='" + serviceAddress + '\'' +
                ", doorDate='" + doorDate + '\'' +
                ", amount='" + amount + '\'' +
                ", detailId='" + detailId + '\'' +
                ", patientId='" + patientId + '\'' +
                ", diseaseId='" + diseaseId + '\'' +
                ", description='" + description + '\'' +
                ", addressLongitude='" + addressLongitude + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", isMedicalTool='" + isMedicalTool + '\'' +
                ", addressId='" + addressId + '\'' +
                ", consumablesId='" + consumablesId + '\'' +
                ", showTime='" + showTime + '\'' +
                ", showAddress='" + showAddress + '\'' +
                ", showAddressMsg='" + showAddressMsg + '\'' +
                ", addressMoney=" + addressMoney +
                ", showPatient='" + showPatient + '\'' +
                ", isTransportService=" + isTransportService +
                ", additionalFee=" + additionalFee +
                '}';
    }

    public double getAdditionalFee() {
        return additionalFee;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setDoorDate(String doorDate) {
        this.doorDate = doorDate;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setShowAddress(String showAddress) {
        this.showAddress = showAddress;
    }

    public void setShowAddressMsg(String showAddressMsg) {
        this.showAddressMsg = showAddressMsg;
    }

    public void setShowPatient(String showPatient) {
        this.showPatient = showPatient;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setAdditionalFee(double additionalFee) {
        this.additionalFee = additionalFee;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
