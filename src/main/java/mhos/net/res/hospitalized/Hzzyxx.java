/*
 * One inpatient stay as received; Jackson skips unknown keys and leaves out the JsonIgnore
 * members. The getters turn raw strings into display values: status code 1 or 2 becomes a number
 * or a label, dates are cut to their first ten characters, and a missing bed becomes empty.
 * getOutTime and getBedid write their result back into the field, so later reads see the trimmed
 * or defaulted value.
 */
package mhos.net.res.hospitalized;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;

/**
 * 功能描述：住院记录 条目信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Hzzyxx implements Serializable {
    public String inhospitalrecordnumber;//	住院流水号
    public String patientcode;//	病人ID
    public String patientname;//	患者姓名
    public String begintime;//	入院日期
    public String endtime;//	出院日期
    public String deptcode;//	科室代码
    public String deptname;//	科室名称
    public String wardname;//	病区（床位）
    public String bedid;//	床位（床位）
    public String payamount;//	住院押金
    public String totalamount;//	总费用明细
    public String medcardno;//	健康卡号
    public String medcardtype;//	健康卡类型
    public String idcard;//	身份证号
    public String idcardtype;//	身份证号类型
    public String address;//	地址
    public String inhospitalstatus;//	1在院，2出院
    public String patientsex;//	性别
    public String inpatientarea;//	院区
    public String arrearageamount;//	欠费金额

    @JsonIgnore
    public IllPatRes pat;
    @JsonIgnore
    public int getState() {
        // Passes -1 as the fallback to NumberUtil.parseInt, so callers can test for 1, 2 or that
        // fallback.
        return NumberUtil.parseInt(inhospitalstatus,-1);//1在院，2出院
    }

    public String getHosTypeString() {
        if ("1".equals(inhospitalstatus))return "在院";
        if ("2".equals(inhospitalstatus))return "已出院";
        return "暂无住院信息";
    }
    @JsonIgnore
    public String getInTime() {
        // Works on a local copy, so begintime itself stays unchanged. A 19-character date-time
        // keeps only its first 10 characters, and null shows as --.
        String inTime = begintime==null? "--" : begintime;
        if (!TextUtils.isEmpty(inTime) && inTime.length() > 10){
            inTime = inTime.substring(0, 10);}

        return inTime;
    }
    @JsonIgnore
    public String getOutTime() {
        // Unlike getInTime, this overwrites endtime, so a null end time becomes -- in the field
        // itself.
        endtime = endtime==null?"--":endtime;
        if (!TextUtils.isEmpty(endtime) && endtime.length() > 10){
            endtime = endtime.substring(0, 10);}

        return endtime;
    }

    /**
     * 取出床位信息
     */
    public String getBedid() {
        bedid = bedid==null? "" : bedid;
        return bedid;
    }
}
