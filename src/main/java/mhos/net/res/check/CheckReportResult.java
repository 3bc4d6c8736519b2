package mhos.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 检验报告bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckReportResult implements Serializable {

    /**
     * 年龄
     * Vs
     */
    public String age;

    /**
     * 申请处方编码
     * Vs
     */
    public String assaycode;

    /**
     * 检验时间
     * Vs
     */
    public String assaydate;

    /**
     * 检验结论
     * Vs
     * 无此字段
     */
    public String assayitemname;

    /**
     * 检验编号
     * Vs
     * 无此字段
     */
    public String assayitemno;

    /**
     * 检验名
     * Vs
     */
    public String assayname;

    /**
     * 检验项目编号
     * Vs
     * 无此字段
     */
    public String assayno;

    /**
     * 检查时间
     * Vs
     */
    public String checkdate;

    /**
     * 检验人员id
     * Vs
     */
    public String checkdocid;

    /**
     * 检验人员名
     * Vs
     */
    public String checkdocname;

    /**
     * 申请时间（即采集时间）
     * Vs
     */
    public String collectiondate;

    /**
     * 申请科室
     * Vs   只要值deptname就行
     */
    public String deptname;

    /**
     * 身份证号
     * Vs
     */
    public String idcard;


    /**
     * 送检者编号
     * Vs
     */
    public String inspectdocid;


    /**
     * 送检者姓名
     * Vs
     */
    public String inspectdocname;

    /**
     * 就诊卡号
     * Vs
     */
    public String medcardno;

    /**
     * 姓名
     * Vs
     */
    public String name;

    /**
     * 性别
     * Vs
     */
    public String sex;

    /**
     * 送检者Id--->医生ID
     * Vs
     * 送检id
     */
    public String sjdocid;

    /**
     * 送检者名--->医生名称
     * Vs
     * 送检姓名
     */
    public String sjdocname;

    /**
     * Replaces a null field with an empty string and stores it, so reading mutates the object.
     * Afterwards the public field is empty rather than null.
     */
    public String getCheckdate() {
        if (checkdate == null) {
            checkdate = "";
        }
        return checkdate;
    }

    public String getCheckdocname() {
        if (checkdocname == null) {
            checkdocname = "";
        }
        return checkdocname;
    }

    public String getCollectiondate() {
        if (collectiondate == null) {
            collectiondate = "";
        }
        return collectiondate;
    }

    /**
     * Same write-back as above. Callers that read the field directly before this still see null.
     */
    public String getDeptname() {
        if (deptname == null) {
            deptname = "";
        }
        return deptname;
    }

    /**
     * Only an exact "1" or "2" maps to a gender; null, "0", " 1" or any other text gives 未知. sex
     * itself is left unchanged.
     */
    public String getGender() {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "未知";
    }
}
