package dranodor.net.res.pay;

import java.io.Serializable;

/**
 * Reply of the medical-insurance pay call.
 */
public class MedicalPayRes implements Serializable {
    public String data;
    public String errMsg;
    public boolean success;
}
