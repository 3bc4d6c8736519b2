/*
 * Holds one delivery address for a drug order as plain fields: who receives it (name, mobile),
 * where it goes (area code and name, street address), which drug and patient it belongs to, and
 * who last changed it and when. Being Serializable, it can travel whole inside an Intent or Bundle
 * between screens. Callers fill it through the setters, and the getters return the fields as
 * stored, so a field never set stays null.
 */
package modulebase.net.res;

import java.io.Serializable;
import java.util.Date;

/**
 * The delivery address chosen for a drug order, handed back to the order screen.
 */
public class DrugAddressEvent implements Serializable {
    /**
     * Identifies the drug order the address is for; with patId it ties the address to one order
     * and one patient.
     */
    private String drugId;
    private String patId;
    private String name;
    private String mobile;
    private String areaCode;
    private String areaName;
    private String address;
    private String modifierId;
    private String modifierType;
    private Date createTime;
    private Date modifyTime;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifierType(String modifierType) {
        this.modifierType = modifierType;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public String toString() {
        // Prints only the drug id, name, mobile, area name and address; the patient, area code,
        // modifier and both times are left out, and a null field prints as the text null.
        return "DrugAddressEvent{drugId=" + drugId + ", name=" + name + ", mobile=" + mobile
                + ", areaName=" + areaName + ", address=" + address + "}";
    }
}
