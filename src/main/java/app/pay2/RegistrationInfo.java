/*
 * Serializable holder for one registration's department, doctor, fee, session, order and patient
 * details, with every field public and written directly, and enabled starting as true.
 */
package app.pay2;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;

public class RegistrationInfo implements Serializable {
    public String deptCode;
    public String docCode;
    public double fee;
    public String sessionId;
    public String address;
    public String docName;
    public int count;
    public String remark;
    public String payType;
    public int status;
    public String orderId;
    public String visitDate;
    public IllPatRes patientInfo;
    public boolean enabled = true;
}
