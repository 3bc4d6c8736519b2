package app.pay;

import java.io.Serializable;

/**
 * An inpatient deposit to pay, handed under "bean" from the deposit screen to the pay screen.
 */
public class PayOrder implements Serializable {

    public String inHospitalNo;
    public String bedNo;
    public String medcardNo;
    public String deptName;
    public String beginTime;
    public double amount;
    public String patientId;
    public String patientName;
    public String patId;
    public String patKey;
    public String idCard;
}
