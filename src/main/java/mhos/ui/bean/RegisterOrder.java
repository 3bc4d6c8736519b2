package mhos.ui.bean;

import android.text.TextUtils;

import java.io.Serializable;

import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import modulebase.net.res.pat.IllPatRes;

/**
 * A registration being made, handed from screen to screen: the hospital, department and doctor,
 * the chosen schedule and number, the patient, and the kind of registration.
 */
public class RegisterOrder implements Serializable {
    public String hosId;
    public String hospitalName;
    public String deptId;
    public String deptCode;
    public String deptName;
    public String docId;
    public String docName;
    public String doctorImage;
    public WsScheme scheme;
    public WsResNum num;
    public int registerType;
    public String natType;
    public String workplace;
    public IllPatRes illPatRes;

    public String getDoctorName() {
        return docName;
    }

    public boolean hasDoctorImage() {
        return !TextUtils.isEmpty(doctorImage);
    }
}
