/*
 * One exam record in a list, stored as public Strings mapped by Jackson with unknown keys skipped.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

//体检信息列表实体
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalRes implements Serializable {


    public String medicalexaminationcode;//编号

    public String name;//姓名

    public String mobile;//手机号码

    public String sex;//性别

    public String age;//年龄

    public String idcard;//身份证号码

    public String diagnosis;//总检诊断

    public String resultstatus;//体检结果

    public String doctorname;//体检医师

    public String archivedate;//出报告时间

    public String suggestion;//指导建议

    @JsonIgnore
    public String hosName;

}
