/*
 * Serializable, Jackson-bound prescription record of one visit, carrying booking, doctor, patient,
 * clinical history and signed-document image fields. Every field is a String except commonPatAge,
 * which is an Integer and may be null. Times and the birth date stay as text rather than Date.
 */
package mroom.net.res.internet_drug;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 处方记录数据Res 返回数值
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DrugPreHistoryRes implements Serializable {
    /**
     * 医生签名pdf
     */
    public String docSignPdfJpgUrl;
    public String bookId;
    public String bookNum;
    public String docId;
    public String docName;
    public String docIdcard;
    public String docMobile;
    public String loginName;
    public String loginUserId;
    public String deptName;
    public String deptId;
    public String type;
    public String source;
    /**
     * Booking time as received text; parse it before comparing or sorting.
     */
    public String bookTime;
    public String bookOrderNumber;
    public String hosName;
    public String hosId;
    /**
     * Integer rather than int, so a missing age stays null instead of 0.
     */
    public Integer commonPatAge;
    public String commonPatSex;
    public String commonPatBirth;
    public String commonPatNation;
    public String commonPatPhone;
    public String commonPatName;
    public String commonPatAddress;
    public String commonPatId;
    public String commonPatIdcard;
    public String commonPatWorker;
    public String commonPatMarital;
    public String commonPatCompany;
    public String diseaseInfo;


    /**
     * 医生签字 前
     */
    public String docSignPdfBefore;

    /**
     * 医生签字 后
     */
    public String docSignPdfAfter;

    /**
     * 门诊号
     */
    public String clinicNumber;
    public String visitTime;
    public String historyPresentIllness;
    public String treatmentOptionsInput;
    public String treatmentOptions;
    public String positiveSign;
    public String negativeSymptoms;
    public String diagnose;
    public String recipePdfJpgUrl;
    /**
     * 既往史
     */
    public String previousHistory;
    /**
     * Kept as text, so the signed state is compared by its string value, not as a boolean.
     */
    public String isSign;

    /**
     * 家族史
     */
    public String familyHistory;
    public String drugAllergyHistory;

    public String diseaseDescription;
    public String auxiliaryExamination;
    public String actionInChief;
}
