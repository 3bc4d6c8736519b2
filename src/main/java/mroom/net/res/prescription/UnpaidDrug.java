/*
 * This class lacks the ignoreUnknown annotation its siblings carry, so under Jackson's default
 * settings any unknown JSON key fails deserialization.
 */
package mroom.net.res.prescription;

import java.io.Serializable;

public class UnpaidDrug implements Serializable {
    public String feq;
    public String itemAmount;
    public String itemName;
    public String itemNumber;
    public String itemType;
    public String itemUnit;
    public String itemUnitPrice;
    public String pdfUrl;
    public String usage;

    public PatDiseaseInfo   userCaseHistory ;
}
