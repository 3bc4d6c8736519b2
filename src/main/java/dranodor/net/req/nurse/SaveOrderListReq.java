/*
 * Order placement request gathering the service address and coordinate, door date, amount, address
 * and detail ids, patient and disease ids, description, image URLs, string flags, chosen
 * consumable ids and pneumonia questionnaire answers. Every private field has a getter and setter
 * and appears in toString. Two public fields for joining the condition study sit outside both. The
 * answer list reuses the question type from PneumoniaRes, so answers share the shape of the
 * questions that response holds.
 */
package dranodor.net.req.nurse;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.PneumoniaRes;

/**
 * 下单
 */
public class SaveOrderListReq extends MBaseReq {

    /**
     * The address appears both as this text and as addressId; this class does not check that the
     * two match.
     */
    private String serviceAddress;
    private String doorDate;
    /**
     * Amount is a string, so no numeric form or range is enforced here.
     */
    private String amount;
    private String addressId;
    private String detailId;
    private String patientId;
    private String diseaseId;
    private String description;
    /**
     * A single coordinate string; this class neither parses nor checks it.
     */
    private String addressLongitude;
    /**
     * Yes/no style flags are held as strings, so their values are whatever text the caller sets.
     */
    private String isMedicalTool;
    /**
     * Prescription, medicine and general images each have their own URL field, each held as one
     * string.
     */
    private String prescriptionImageUrl;
    private String medicinalImageUrl;
    private String loginUserId;
    private String imageUrl;
    private String isTransportService;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later edits to that list
     * show up here.
     */
    private ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaAnswers;
    /**
     * Ids of the chosen consumables, also kept by reference rather than copied.
     */
    private ArrayList<String> canChooseConsumablesIdList;

    //参加病情研究
    public String otherSignatureFlag;
    /**
     * Like otherSignatureFlag above, this public study field has no accessors and is absent from
     * toString, so it is assigned directly and never logged.
     */
    public String userOrFamilyOpinions;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this request.
     */
    public ArrayList<String> getCanChooseConsumablesIdList() {
        return canChooseConsumablesIdList;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDiseaseId() {
        return diseaseId;
    }

    public String getDoorDate() {
        return doorDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsMedicalTool() {
        return isMedicalTool;
    }

    public String getIsTransportService() {
        return isTransportService;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getMedicinalImageUrl() {
        return medicinalImageUrl;
    }

    public String getPatientId() {
        return patientId;
    }

    /**
     * Returns the stored answer list itself, not a copy.
     */
    public ArrayList<PneumoniaRes.PneumoniaQuestion> getPneumoniaAnswers() {
        return pneumoniaAnswers;
    }

    public String getPrescriptionImageUrl() {
        return prescriptionImageUrl;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    /**
     * Takes the amount as text, for example "12.50"; no conversion or check happens here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCanChooseConsumablesIdList(ArrayList<String> canChooseConsumablesIdList) {
        this.canChooseConsumablesIdList = canChooseConsumablesIdList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    /**
     * Stores the date text as given; its format is left to the caller.
     */
    public void setDoorDate(String doorDate) {
        this.doorDate = doorDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsMedicalTool(String isMedicalTool) {
        this.isMedicalTool = isMedicalTool;
    }

    public void setIsTransportService(String isTransportService) {
        this.isTransportService = isTransportService;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setMedicinalImageUrl(String medicinalImageUrl) {
        this.medicinalImageUrl = medicinalImageUrl;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPneumoniaAnswers(ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaAnswers) {
        this.pneumoniaAnswers = pneumoniaAnswers;
    }

    public void setPrescriptionImageUrl(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    /**
     * Prints every private field, quoting strings so an unset one shows as 'null'. The two lists
     * print through ArrayList's toString, so each answer prints through its own element toString,
     * and an unset list prints null.
     */
    @Override
    public String toString() {
        return "SaveOrderListReq{" +
                "serviceAddress='" + serviceAddress + '\'' +
                ", doorDate='" + doorDate + '\'' +
                ", amount='" + amount + '\'' +
                ", detailId='" + detailId + '\'' +
                ", patientId='" + patientId + '\'' +
                ", diseaseId='" + diseaseId + '\'' +
                ", description='" + description + '\'' +
                ", addressLongitude='" + addressLongitude + '\'' +
                ", addressId='" + addressId + '\'' +
                ", isMedicalTool='" + isMedicalTool + '\'' +
                ", prescriptionImageUrl='" + prescriptionImageUrl + '\'' +
                ", medicinalImageUrl='" + medicinalImageUrl + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", isTransportService='" + isTransportService + '\'' +
                ", canChooseConsumablesIdList=" + canChooseConsumablesIdList +
                ", pneumoniaAnswers=" + pneumoniaAnswers +
                '}';
    }
}
