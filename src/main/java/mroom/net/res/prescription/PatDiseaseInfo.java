/*
 * Case history and patient details kept as strings, shared as userCaseHistory by
 * InvoiceDetailInfo, UnpaidDetailInfo and UnpaidDrug. compatAge is an Integer, so an absent or
 * null age stays null instead of becoming 0.
 */
package mroom.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PatDiseaseInfo implements Serializable {
    
    public String visitNumber;

    public String docHandle;
    public String allergyHistory;
    public String diseaseDescription;
    public String familyHistory;
    public String medicalHistory;
    public String pastHistory;
    public String presentingComplaint;
    public String supplementaryExamination;

    public String compatId;
    public String compatName;
    public String compatGender;
    public Integer compatAge;
    public String compatMobile;

    public String address;
    public String compatIdcard;

    public String caseHistoryUrl;
}
