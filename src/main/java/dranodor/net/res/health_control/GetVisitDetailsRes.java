/*
 * Result for a single follow-up visit record: code and msg, plus obj holding the visit form. The
 * form class extends MBaseReq, so it also carries whatever that base defines alongside its own
 * fields. It has no getters or conversions, so every reading is kept exactly as the response
 * delivered it. A missing key leaves its field null.
 */
package dranodor.net.res.health_control;

import modulebase.net.req.MBaseReq;

public class GetVisitDetailsRes {

    public GetVisitDetails obj;
    public int code;
    public String msg;

    /**
     * Every field is a String, including measured values such as sbp, dbp, heartrate, bloodSugar
     * and bmi. Any arithmetic or range check therefore needs parsing first, with handling for null
     * or non-numeric text. Suggested drugs come as three fixed drugN/usageN pairs linked only by
     * the numeric suffix, so a fourth drug has no field.
     */
    public static class GetVisitDetails extends MBaseReq {

        /**
         * 季度排查
         */
        public String isQuarter;
        /**
         * 疾病信息
         */
        public String type;
        /**
         * 主要症状
         */
        public String subjectiveSymptom;
        /**
         * Free-text companion to subjectiveSymptom, following the same Other pattern as
         * vitalSignOther and complicationOther; nothing in the class links the pair.
         */
        public String subjectiveSymptomOther;
        /**
         * 收缩压（高压）
         */
        public String sbp;
        /**
         * 舒张压（低压）
         */
        public String dbp;
        /**
         * 足背动脉搏动
         */
        public String footPulse;
        /**
         * 心率
         */
        public String heartrate;
        public String limosis;
        /**
         * 眼底
         */
        public String fundus;
        /**
         * 心电图
         */
        public String ecg;
        /**
         * 其他体征
         */
        public String vitalSignOther;
        /**
         * 空腹血糖
         */
        public String bloodSugar;
        /**
         * 血肌酐--cr
         */
        public String cr;
        /**
         * 尿微量白蛋白检测--mau
         */
        public String mau;
        /**
         * 尿素氮检测--bun
         */
        public String bun;
        /**
         * 尿常规检测--
         */
        public String urineRoutin;
        /**
         * 糖化血红蛋白检测--
         */
        public String glycatedHemogLobin;
        /**
         * 低密度脂蛋白检测--
         */
        public String ldlC;
        /**
         * 高密度脂蛋白检测--
         */
        public String hdlC;
        /**
         * 总胆固醇检测--
         */
        public String tc;
        /**
         * 甘油三酯检测--
         */
        public String tg;
        /**
         * 辅助检查及其他
         */
        public String assistantExamOther;
        /**
         * 年度体检
         */
        public String annualPhysicalExam;
        /**
         * 体质指数
         */
        public String bmi;
        /**
         * 下肢水肿
         */
        public String edemaLowerExtremity;
        /**
         * 并发症
         */
        public String complication;
        /**
         * 并发其他症状
         */
        public String complicationOther;
        /**
         * 药物不良反应
         */
        public String adverseDrugReaction;
        /**
         * 用药依从性
         */
        public String complianceOfDrug;
        /**
         * 非药物治疗
         */
        public String tcm;
        /**
         * 生活方式--
         */
        public String drink;
        /**
         * 日吸烟量
         */
        public String smoke;
        /**
         * 主食
         */
        public String staple;
        /**
         * 锻炼时间
         */
        public String sportTimes;
        /**
         * 每周锻炼次数
         */
        public String sportWeeks;
        /**
         * 心理调整
         */
        public String psychology;
        //        食盐摄入量
        public String salt;
        /**
         * 低血糖反应--
         */
        public String hypoglycemia;
        public String followUp;
        public String treatmentCompliance;
        /**
         * 干预
         */
        public String intervention;
        /**
         * 诊断医生
         */
        public String diagnostician;
        /**
         * 建议药物品种及剂量--
         */
        public String drug1;
        /**
         * 用法
         */
        public String usage1;
        /**
         * 建议药物品种及剂量--
         */
        public String drug2;
        /**
         * 用法
         */
        public String usage2;
        /**
         * 建议药物品种及剂量--
         */
        public String drug3;
        /**
         * 用法
         */
        public String usage3;
        /**
         * Kept separate from diagnostician and recordPerson, and no code relates these person
         * fields to one another.
         */
        public String followUpWay;
        public String followUpDoctor;
        /**
         * 转诊机构
         */
        public String transferOrganization;
        /**
         * 转诊原因
         */
        public String transferReason;
        /**
         * 记录人
         */
        public String recordPerson;
        /**
         * 记录机构
         */
        public String recordAgency;
        /**
         * 用药指导
         */
        public String medicationGuide;
        /**
         * Two independent id strings; neither is checked or derived here, so either can be null
         * when the response omits it.
         */
        public String cloudVisitId;
        public String cloudHomeDoctorVisitId;

    }
}
