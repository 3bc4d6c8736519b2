/*
 * Top-level exam report: one block of basic information plus the list of exam groups, each holding
 * its item results.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

//体检基本信息类
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDetailsRes implements Serializable {

    public MedicalExamineRes allmedicalexaminformation;//基本信息

    public List<MedicalDetailsMinorRes> medicalexamdetails;//各个检查项目
}
