/*
 * Carries a prescription-record response: code, message and success flag, plus patRecipeNoList
 * with one PrescriptionRecordObj per record. Each record holds the department, patient, item type,
 * charge date, total cost and drug name, all as Strings. toString only formats the fields.
 */
package mhos.net.res.disease_his;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能描述：处方记录
 */
public class PrescriptionRecordRes {

    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<PrescriptionRecordObj> patRecipeNoList;//	处方记录 列表

    /**
     * Serializable, so one record can be handed on by Java serialization; the response class
     * itself is not.
     */
    public static class PrescriptionRecordObj implements Serializable {//	处方记录完整信息

        public String identificationnumber;//	鉴定号码
        public String deptname;//	开立科室
        public String patientname;//	患者姓名
        public String projecttype;//	项目类型
        public String costdate;//	收费日期
        public String totalcost;//	总费用明细
        public String medname;//	药品名称

        @Override
        public String toString() {
            return "PrescriptionRecordObj{" +
                    "identificationnumber='" + identificationnumber + '\'' +
                    ", deptname='" + deptname + '\'' +
                    ", patientname='" + patientname + '\'' +
                    ", projecttype='" + projecttype + '\'' +
                    ", costdate='" + costdate + '\'' +
                    ", totalcost='" + totalcost + '\'' +
                    ", medname='" + medname + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Labels patRecipeNoList as list in the output, so the log text does not match the field
        // name.
        return "PrescriptionRecordRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + patRecipeNoList +
                '}';
    }

}
