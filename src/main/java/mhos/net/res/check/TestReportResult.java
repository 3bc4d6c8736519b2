package mhos.net.res.check;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 检验报告bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestReportResult implements Serializable {

    /**
     * 性别
     * Vs
     */
    public String sex;

    /**
     * 姓名
     * Vs
     */
    public String name;

    /**
     * 年龄
     * Vs
     */
    public String age;

    /**
     * 检查时间
     * Vs
     */
    public String checkdate;

    /**
     * 检查人编号
     * Vs
     */
    public String checkdocid;

    /**
     * 检查人名称
     * Vs
     */
    public String checkdocname;

    /**
     * 就诊卡号
     * Vs
     */
    public String medcardno;

    /**
     * 检验编号
     * Vs
     */
    public String inspectno;

    /**
     * 检验结果--->影像店名
     * Vs
     */
    public String inspectresult;

    /**
     * 检验部位--->影像部位
     * Vs
     */
    public String inspectitemno;

    /**
     * 检验项目名
     * Vs
     */
    public String inspectitemname;

    /**
     * 检验的临床表现描述
     * Vs
     */
    public String inspectdes;

    /**
     * 送检科室编号
     * Vs
     */
    public String sjdeptid;

    /**
     * 送检科室名
     * Vs
     */
    public String sjdeptname;

    /**
     * 送检者编号
     * Vs
     */
    public String sjdocid;

    /**
     * 送检者名称
     * Vs
     */
    public String sjdocname;

    /**
     * 送检时间
     * Vs
     */
    public String sjdate;

    /**
     * 化验类型
     * Vs
     */
    public String inspcettype;

    /**
     * 检验提示
     * Vs
     */
    public String inspecttate;

    /**
     * 检验日期
     */
    public String inspectdate;

    /**
     * Same mapping as CheckReportResult: only an exact "1" or "2" counts, and everything else
     * gives 未知.
     */
    public String getGender() {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "未知";
    }

    /**
     * Null and "" both give 未知, but a blank like " " is returned as is. Unlike CheckReportResult's
     * getters, the field is never rewritten.
     */
    public String getSjdate() {
        if (TextUtils.isEmpty(sjdate)) {
            return "未知";
        }
        return sjdate;
    }

    /**
     * True only for the exact, case-sensitive value inspcettyp_bingli. Null or empty returns false
     * before equals is reached, so no NullPointerException is thrown.
     */
    public boolean isBingli(){
        if(TextUtils.isEmpty(inspcettype))return false;
        if(inspcettype.equals("inspcettyp_bingli")) return true;
        return false;
    }
}
