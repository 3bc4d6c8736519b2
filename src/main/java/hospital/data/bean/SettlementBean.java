package hospital.data.bean;

import java.io.Serializable;

/**
 * What the clinic item pay screen is handed under "bean": the patient's account and the items to settle.
 */
public class SettlementBean implements Serializable {

    public double amount;
    public String orgId;
    public String patId;
    public String patName;
    public String hosNo;
    public String cardNo;
    public String itemIds;
}
