/*
 * Models an electronic-record response for inpatient history. A code, a message and a success flag
 * wrap an obj whose list holds one DiseaseHistoryDetails per record. Every field is private behind
 * plain getters and setters, so a bean-style mapper or caller fills it through the setters and
 * reads it through the getters; no method checks or transforms a value. The toString methods
 * chain, so printing the outer response prints the obj, its list and all sixteen fields of each
 * record.
 */
package mhos.net.res.disease_his;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能描述：电子病历接口->调用住院病历
 */
public class DiseaseHistoryRes {
    /**
     * Status code stored as received; nothing in this class interprets its values.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DiseaseHistory getObj() {
        return obj;
    }

    /**
     * A boolean getter named isSucc follows the bean convention, so the property reads as succ.
     */
    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(DiseaseHistory obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Declared after the accessors, which does not affect them; toString prints succ third, after
     * msg.
     */
    private boolean succ;
    private DiseaseHistory obj;


    /**
     * Sits between the response and the record list; getList returns the stored list reference
     * itself, so changes made through it show in this object.
     */
    public static class DiseaseHistory {
        private ArrayList<DiseaseHistoryDetails> list;

        public ArrayList<DiseaseHistoryDetails> getList() {
            return list;
        }

        public void setList(ArrayList<DiseaseHistoryDetails> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DiseaseHistory{" +
                    "list=" + list +
                    '}';
        }
    }


    /**
     * One history record, Serializable so it can be passed on by Java serialization. All sixteen
     * fields are Strings, the time in outchtime included, so no date or number parsing happens
     * here.
     */
    public static class DiseaseHistoryDetails implements Serializable {
        private String adminid;//病历id
        private String chuli;//处理
        private String diagnosis;//初步诊断
        /**
         * doc and doctorname both carry the ordering doctor according to their comments; they are
         * separate fields with separate accessors, and neither is derived from the other.
         */
        private String doc;//开单医生
        private String geren;//个人史
        private String guomin;//过敏史
        private String jc_fuzhu;//检查_辅助检查
        private String jc_tige;//检查_体格检查
        private String jc_zhuanke;//检查_专科情况
        private String jiwang;//既往史
        private String outchtime;//开单时间
        private String patid;//门诊号
        private String title;//电子病历
        private String xianbing;//现病史
        private String zhusu;//主诉
        private String doctorname;//开单医生

        public String getAdminid() {
            return adminid;
        }

        public String getChuli() {
            return chuli;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getDoc() {
            return doc;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public String getGeren() {
            return geren;
        }

        public String getGuomin() {
            return guomin;
        }

        public String getJc_fuzhu() {
            return jc_fuzhu;
        }

        public String getJc_tige() {
            return jc_tige;
        }

        public String getJc_zhuanke() {
            return jc_zhuanke;
        }

        public String getJiwang() {
            return jiwang;
        }

        public String getOutchtime() {
            return outchtime;
        }

        public String getPatid() {
            return patid;
        }

        public String getTitle() {
            return title;
        }

        public String getXianbing() {
            return xianbing;
        }

        public String getZhusu() {
            return zhusu;
        }

        public void setAdminid(String adminid) {
            this.adminid = adminid;
        }

        public void setChuli(String chuli) {
            this.chuli = chuli;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public void setDoc(String doc) {
            this.doc = doc;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public void setGeren(String geren) {
            this.geren = geren;
        }

        public void setGuomin(String guomin) {
            this.guomin = guomin;
        }

        public void setJc_fuzhu(String jc_fuzhu) {
            this.jc_fuzhu = jc_fuzhu;
        }

        public void setJc_tige(String jc_tige) {
            this.jc_tige = jc_tige;
        }

        public void setJc_zhuanke(String jc_zhuanke) {
            this.jc_zhuanke = jc_zhuanke;
        }

        public void setJiwang(String jiwang) {
            this.jiwang = jiwang;
        }

        public void setOutchtime(String outchtime) {
            this.outchtime = outchtime;
        }

        public void setPatid(String patid) {
            this.patid = patid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setXianbing(String xianbing) {
            this.xianbing = xianbing;
        }

        public void setZhusu(String zhusu) {
            this.zhusu = zhusu;
        }

        @Override
        public String toString() {
            // Lists the fields in declaration order, with doctorname last; each value sits inside
            // quotes, so a null field prints as 'null'.
            return "DiseaseHistoryDetails{" +
                    "adminid='" + adminid + '\'' +
                    ", chuli='" + chuli + '\'' +
                    ", diagnosis='" + diagnosis + '\'' +
                    ", doc='" + doc + '\'' +
                    ", geren='" + geren + '\'' +
                    ", guomin='" + guomin + '\'' +
                    ", jc_fuzhu='" + jc_fuzhu + '\'' +
                    ", jc_tige='" + jc_tige + '\'' +
                    ", jc_zhuanke='" + jc_zhuanke + '\'' +
                    ", jiwang='" + jiwang + '\'' +
                    ", outchtime='" + outchtime + '\'' +
                    ", patid='" + patid + '\'' +
                    ", title='" + title + '\'' +
                    ", xianbing='" + xianbing + '\'' +
                    ", zhusu='" + zhusu + '\'' +
                    ", doctorname='" + doctorname + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints succ and obj after msg; obj is rendered through DiseaseHistory.toString, which in
        // turn renders each record.
        return "DiseaseHistoryRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
