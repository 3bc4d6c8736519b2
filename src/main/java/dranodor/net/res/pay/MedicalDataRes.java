package dranodor.net.res.pay;

import java.io.Serializable;

/**
 * Body inside a medical-insurance reply.
 */
public class MedicalDataRes implements Serializable {
    public String code;
    public String msg;
}
