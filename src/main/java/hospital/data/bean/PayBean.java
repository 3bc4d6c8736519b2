package hospital.data.bean;

import java.io.Serializable;

/**
 * What the inpatient deposit pay screen is handed under "bean": the amount and the patient's account.
 */
public class PayBean implements Serializable {

    public double amount;
    public String orgId;
    public String patId;
    public String patName;
    public String hosNo;
    public String cardNo;
}
