/*
 * Serializable order bean that booking and order screens fill field by field and pass along.
 * Almost every field is public and mutable; the getters and setters below each read or write a
 * single field with no checks. Unset strings and lists stay null, numbers start at zero and flags
 * at false, so readers must allow for both.
 */
package consult.event;

import java.io.Serializable;
import java.util.ArrayList;

import dranodor.net.res.nurse.PersonRes;

/**
 * Being Serializable, it can travel whole through Java serialization, for example as an Intent
 * extra; the PersonRes.PersonDetails lists and their elements must then be serializable too.
 */
public class OrderInfo implements Serializable {

    public String serviceAddress;
    public String doorDate;
    /**
     * amount is text while the fee fields further down are doubles; nothing here converts between
     * them.
     */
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
    public String serviceCount;
    /**
     * isUrgent and urgentFee are separate fields and neither is derived from the other.
     */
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

    /**
     * additionalFee is the last field printed by toString.
     */
    public double additionalFee;
    public double serviceLatitude;
    public double serviceLongitude;
    public String addressLatitude;
    public String districtName;
    public String serviceRemark;
    //到服务地址距离
    public double serviceDistance;
    /**
     * patientGender, patientSex and gender are three separate fields, as are patientAge and age;
     * each is read and written on its own.
     */
    public String patientGender;
    /**
     * personList, persons, patients, selectedPersons and patientList are distinct lists, each null
     * until a caller assigns one.
     */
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
    // Nurse order flow (booking screens fill these in turn and pass the bean on).
    public String demandId;
    /**
     * organizationId and orgId, and poststationId and postStationId, which differ only in case,
     * are four independent fields.
     */
    public String organizationId;
    public String poststationId;
    public String postStationId;
    public String postStationName;
    public String stationId;
    public String stationName;
    public String teamId;
    public String orgId;
    public String areaCode;
    public String time;
    public String message;
    public String personInfo;
    public String address;
    public String addressDetail;
    public String addressExtra;
    public String city;
    public String consName;
    public String doorTime;
    public String doorDateDesc;
    public String timeSlotId;
    public String timeSlotName;
    public String count;
    public String countVisibleFlag;
    public String visitCount;
    public String showVisitCount;
    public String showInfo;
    public String showText;
    public boolean showRemark;
    public String relationship;
    public String gender;
    public String age;
    public String patientAge;
    public String patientSex;
    public String patientCategory;
    public String homePatientId;
    public String personCount;
    public String addPersonExtra;
    public String welfareStatus;
    public int welfareSurplus;
    public boolean patientSelected;
    public ArrayList<PersonRes.PersonDetails> persons;
    public ArrayList<PersonRes.PersonDetails> patients;
    public ArrayList<PersonRes.PersonDetails> selectedPersons;
    public ArrayList<PersonRes.PersonDetails> patientList;
    public String serviceId;
    public String serviceDetailId;
    public String serviceName;
    public String organizationServiceId;
    public boolean organizationService;
    public String userServiceId;
    public String orderType;
    public String diseaseDesc;
    public String imageUrls;
    public String uploadTitle;
    public String uploadFileDesc;
    public boolean fileFlag;
    public boolean needUpload;
    public boolean needCertificate;
    public String toolIds;
    public String toolsFlag;
    public String toolsTitle;
    public String optionConsumableIds;
    public String consumableIds;
    public String consumables;
    public String consumablesFlag;
    public boolean distanceFlag;
    public boolean sameCity;
    public boolean addressFeeIncluded;
    /**
     * sampleDelivery and sampleDeliveryFlag are ints, not booleans, so their meaning rests on the
     * values callers store.
     */
    public int sampleDelivery;
    public int sampleDeliveryFlag;
    public double serviceFee;
    public double servicePrice;
    public double addressFee;
    public double urgentFee;
    public double toolsFee;
    public double transportFee;
    public double reduceFee;
    /**
     * actualFee, actuallyAmount and deductionAmount are stored values; no method here sums the fee
     * fields into a total.
     */
    public double actualFee;
    public double actuallyAmount;
    public double deductionAmount;
    public double sampleDeliveryFee;
    public double consumeFee;
    public boolean edited;
    public boolean submitted;
    public boolean needRefresh;
    public boolean isSelecting;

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

    /**
     * Prints nineteen early fields, serviceAddress through additionalFee minus serviceCode,
     * serviceTitle, serviceCount and isUrgent, under the label OrderListEvent; later fields never
     * appear.
     */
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

    public String getTime() {
        return time;
    }

    /**
     * time, doorTime, doorDate and showTime are independent; setting one leaves the others
     * unchanged.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(String personInfo) {
        this.personInfo = personInfo;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Writes only address; addressDetail, addressExtra and serviceAddress are separate fields this
     * setter does not touch.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * city has no setter here; it is assigned through the public field.
     */
    public String getCity() {
        return city;
    }

    /**
     * Reads patientName; the accessor name is shorter than the field.
     */
    public String getPatName() {
        return patientName;
    }

    public String getConsName() {
        return consName;
    }

    /**
     * serviceCount and count are separate text fields, each with its own setter.
     */
    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    /**
     * serviceFee has both accessors, unlike most fee fields, which are reached only as public
     * fields.
     */
    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }
}
