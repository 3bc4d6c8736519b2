package app.pay2;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.WsScheme;

/**
 * What the online registration confirm screen (MRoomRegisterConfirmActivity) is opened with as
 * its "bean": the schedule or number booked, the patient, and the delivery and insurance details.
 * type 1 books a schedule (scheme), type 2 a number (resNum).
 */
public class RegistrationParams implements Serializable {
    public int type;
    public WsScheme scheme;
    public WsResNum resNum;
    public String sessionId;
    public IllPatRes patient;
    public String deptName;
    public String docName;

    public String province;
    public String city;
    public String district;
    public String street;
    public String longitude;
    public String latitude;

    public String fundInfo;
    public String medicalNo;
    public String medicalType;
    public String medicalName;
    public String medicalPhone;

    public String getDocName() {
        return docName;
    }
}
