/*
 * Jackson-mapped invoice detail combining string fields, a list of InvocieDrug rows and a
 * PatDiseaseInfo. The index, type and title fields are extras, with index starting at -1 instead
 * of Java's default 0.
 */
package mroom.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceDetailInfo {

    public String itemDesc;
    public String itemCateDesc;
    public String fee;
    public String docname;
    public String workCate;
    public List<InvocieDrug > list;
    public String pdfUrl;
    public PatDiseaseInfo   userCaseHistory ;

    @JsonIgnoreProperties
    public int index=-1;

    @JsonIgnoreProperties
    public int type;
    @JsonIgnoreProperties
    public  String title;
}
