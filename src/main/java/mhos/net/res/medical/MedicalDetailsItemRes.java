/*
 * One examination item's result with its reference range, mapped by Jackson with unknown keys
 * skipped. getAbnormalflags compares the parsed result with the parsed lower and upper limits and
 * caches a flag: 3 below the range, 2 above it, empty otherwise.
 */
package mhos.net.res.medical;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;

//检查项目集合类
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDetailsItemRes implements Serializable {

    public String itemcode;

    public String itemname;

    public String opercode;

    public String execdeptcode;

    public String operdate;

    public String checkdate;

    public String samplecode;

    public String checkperson;

    public String medicalexamresult;

    public String unit;

    public String refrangeUp;//上限

    public String refrangeDown;//下限

    public String conclusion;

    public String result;

    @JsonIgnore
    private String abnormalflags;//异常提示
    @JsonIgnore
    public String getAbnormalflags() {

        // After the first call the field is never null, so later calls return the cached flag even
        // if the inputs have since changed.
        if (abnormalflags!=null)return abnormalflags;

        abnormalflags = "";
        double death = NumberUtil.parseDouble(medicalexamresult,0.0);
        double minValue = NumberUtil.parseDouble(refrangeDown,-1.0);
        double maxValue = NumberUtil.parseDouble(refrangeUp,-1.0);

        // A limit of -1 counts as missing, so a range whose real limit is -1 also gives an empty
        // flag. For example, result 12 with the range 3.5 to 9.5 yields 2.
        if (minValue==-1
                || maxValue==-1 )return abnormalflags;
        if (death<minValue)abnormalflags="3";//低
        if (death>maxValue)abnormalflags="2";//高
        return abnormalflags;
    }


}
