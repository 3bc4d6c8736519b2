package app.pay2;

import java.io.Serializable;

/**
 * What the prescription payment screen (SyvaRioActivity) is opened with; passed as the intent's
 * bean, so it stays serializable.
 */
public class SyvaRioParams implements Serializable {
    public String hosId;
    public String patId;
    public String patientId;
    public String commpatId;
    public String patName;
    public String patCard;
    public String idCard;
    public String cardNo;
    public String optionKh;
    public String patRowId;
    public String deptId;
    public String docId;
    public String regId;
    public String admRowid;
    public String identificationNumbers;
    public String amount;
    public String amtSum;
    public String payType;
    public String ghOrderId;
    public String hisGhOrderId;
    public String expId;
    public String expid;
}
