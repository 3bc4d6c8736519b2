/*
 * Jackson-mapped unpaid item with a list of UnpaidDrug rows and a PatDiseaseInfo. projectName,
 * deptName and docName are @JsonIgnore, so they stay null unless assigned in code.
 */
package mroom.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnpaidDetailInfo implements Serializable {
    public String admRowid;
    public String workCate;
    public String itemAmount;
    public String itemName;
    public List<UnpaidDrug> list;
    public String pdfurl;

    public PatDiseaseInfo userCaseHistory;

    @JsonIgnore
    public String projectName;
    @JsonIgnore
    public String deptName;
    @JsonIgnore
    public String docName;
}
