package app.registration.bean;

import app.pay2.RegistrationParams;
import modulebase.net.res.pat.IllPatRes;

/**
 * A registration picked from a doctor list or a past order, handed on as the "bean" of the next
 * screen; the confirm screen reads it as RegistrationParams (type, scheme, docName, deptName,
 * sessionId are those).
 */
public class RegisterInfo extends RegistrationParams {
    public String yymc;

    public String hospitalId;
    public String docId;
    public String deptId;
    public String typeCode;
    public IllPatRes pat;
    public String patientName;
    public String extraInfo;
    public String extraNote;
    public String extraData;
    public String agreen1;
    public String agreen2;
}
