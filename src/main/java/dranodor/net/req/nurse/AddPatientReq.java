/*
 * Holds the fields for adding or editing a service person of a nursing order, and sets no service
 * name itself. Only some fields have setters, so postStationId, userType and certificateType must
 * be assigned directly through their public fields.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * Adds or edits a service person of a nursing order.
 */
public class AddPatientReq extends MBaseReq {
    public String patientId;
    public String postStationId;
    public String dictionariesId;
    public String idNumber;
    public String loginUserId;
    public String name;
    public String phone;
    public String userType;
    public String certificateType;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setDictionariesId(String dictionariesId) {
        this.dictionariesId = dictionariesId;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
