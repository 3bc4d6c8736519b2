/*
 * One exam group with its item results; getName maps the codes 0, 1 and 2 to fixed group names and
 * otherwise returns the received name, null included.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

//体检检查项目集合类
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDetailsMinorRes implements Serializable {


    public String medicalexamassemblename;

    public List<MedicalDetailsItemRes> medicalexamresultlist;//结果

    @JsonIgnore
    public String getName() {

        String value = this.medicalexamassemblename;
        if ("0".equals(medicalexamassemblename)) value = "GB002一般检查";
        if ("1".equals(medicalexamassemblename)) value = "血常规（五分类）";
        if ("2".equals(medicalexamassemblename)) value = "尿常规+有形成分量";
        return value;
    }
}
