/*
 * Holds the reply for a single examination report: succ, code and msg report the outcome, and obj
 * carries a PhysicalExaminationDetails. That detail object gathers separate parts, each its own
 * nested type: abnormal indicators, the full indicator tree grouped by category, written advice,
 * paid interpretation offers, the institution and the user. The indicators come in two separate
 * views: AbnormalIndexs lists flagged items with numeric limits, and AllIndexs nests
 * AllIndexsContent groups that each hold AllIndexsContentDetails entries. Counts in these types
 * are stored as given, not computed from list sizes, and each field keeps its default until a
 * setter or direct assignment fills it.
 */
package dranodor.net.res.physical_examination;

import java.io.Serializable;
import java.util.ArrayList;

public class PhysicalExaminationRes {

    private int code;
    private String msg;
    private boolean succ;
    private PhysicalExaminationDetails obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PhysicalExaminationDetails getObj() {
        return obj;
    }

    public boolean isSucc() {
        // succ and code are independent fields, and nothing here checks that they agree.
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(PhysicalExaminationDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * String concatenation prints a null msg or obj as the text null, so a partly filled reply
     * prints without throwing.
     */
    @Override
    public String toString() {
        return "PhysicalExaminationRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * Implements Serializable, as does each part type it refers to; the outer
     * PhysicalExaminationRes does not. Each part starts null and is set on its own, so a report
     * can carry some parts and not others.
     */
    public static class PhysicalExaminationDetails implements Serializable{

        /**
         * abnormalIndexs holds only flagged indicators with limits, while allIndexs holds every
         * indicator by category. They are separate lists, and nothing here derives one from the
         * other.
         */
        private AbnormalIndexs abnormalIndexs;
        private AllAdvices advices;
        private AllRecommend recommend;
        private HosInfos sysHos;
        private UserInfo user;
        private AllIndexs allIndexs;
        //检查日期
        private String examinationDate;
        //检查号
        private String examinationId;
        /**
         * Unlike its neighbours, this field is public with no accessors, and toString leaves it
         * out, so it does not show in printed output.
         */
        public String pdfUrl;
        // 当前查看的异常报告
        private AbnormalIndexsDetails choosedAbnormal;

        public AbnormalIndexs getAbnormalIndexs() {
            return abnormalIndexs;
        }

        public AllAdvices getAdvices() {
            return advices;
        }

        public AllIndexs getAllIndexs() {
            return allIndexs;
        }

        public AbnormalIndexsDetails getChoosedAbnormal() {
            return choosedAbnormal;
        }

        public String getExaminationDate() {
            return examinationDate;
        }

        public String getExaminationId() {
            return examinationId;
        }

        public AllRecommend getRecommend() {
            return recommend;
        }

        public HosInfos getSysHos() {
            return sysHos;
        }

        public UserInfo getUser() {
            return user;
        }

        public void setAbnormalIndexs(AbnormalIndexs abnormalIndexs) {
            this.abnormalIndexs = abnormalIndexs;
        }

        public void setAdvices(AllAdvices advices) {
            this.advices = advices;
        }

        public void setAllIndexs(AllIndexs allIndexs) {
            this.allIndexs = allIndexs;
        }

        public void setChoosedAbnormal(AbnormalIndexsDetails choosedAbnormal) {
            this.choosedAbnormal = choosedAbnormal;
        }

        public void setExaminationDate(String examinationDate) {
            this.examinationDate = examinationDate;
        }

        public void setExaminationId(String examinationId) {
            this.examinationId = examinationId;
        }

        public void setRecommend(AllRecommend recommend) {
            this.recommend = recommend;
        }

        public void setSysHos(HosInfos sysHos) {
            this.sysHos = sysHos;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        /**
         * Prints the parts in an order that differs from the field declarations and leaves out
         * pdfUrl; each part appears through its own toString.
         */
        @Override
        public String toString() {
            return "PhysicalExaminationDetails{" +
                    "abnormalIndexs=" + abnormalIndexs +
                    ", advices=" + advices +
                    ", allIndexs=" + allIndexs +
                    ", recommend=" + recommend +
                    ", sysHos=" + sysHos +
                    ", user=" + user +
                    ", examinationDate='" + examinationDate + '\'' +
                    ", examinationId='" + examinationId + '\'' +
                    ", choosedAbnormal=" + choosedAbnormal +
                    '}';
        }
    }

    /**
     * 异常指标详情
     */
    public static class AbnormalIndexsDetails implements Serializable {
        /**
         * downLimit : 12.8
         * upperLimit : 17.0
         * indexDirect :
         * indexId : 1508147P1HFS
         * indexName : 血红蛋白
         * indexValue : 11.5
         * referenceRange : 12.8~17
         * unit : g/L
         * indexFlag : true
         */

        //异常指标下限
        public double downLimit;
        //异常指标上限
        public double upperLimit;
        //默认为空
        public String indexDirect;
        //异常指标id
        public String indexId;
        //异常指标名称
        public String indexName;
        //异常指标值
        public String indexValue;
        //参考范围
        private String referenceRange;
        //异常指标单位
        private String unit;
        //是否异常(默认为true为异常，其他为正常)
        public boolean indexFlag;

        /**
         * downLimit, upperLimit, indexDirect, indexId, indexName, indexValue and indexFlag are
         * public and also have accessors, so code can change them either way. The limits are
         * doubles but indexValue is text, so comparing them needs a parse first: in the sample,
         * 11.5 read from indexValue falls below the downLimit of 12.8. Unset limits read 0.0,
         * which cannot be told apart from a real zero limit.
         */
        public double getDownLimit() {
            return downLimit;
        }

        public String getIndexDirect() {
            return indexDirect;
        }

        public String getIndexId() {
            return indexId;
        }

        public String getIndexName() {
            return indexName;
        }

        public String getIndexValue() {
            return indexValue;
        }

        /**
         * referenceRange is private text held apart from the limits. Editing downLimit or
         * upperLimit does not change it, and nothing here keeps the range text and the two limits
         * in step.
         */
        public String getReferenceRange() {
            return referenceRange;
        }

        public String getUnit() {
            return unit;
        }

        public double getUpperLimit() {
            return upperLimit;
        }

        /**
         * Reads false until set, so under the rule in the field comment an entry never given the
         * flag counts as normal.
         */
        public boolean isIndexFlag() {
            return indexFlag;
        }

        public void setDownLimit(double downLimit) {
            this.downLimit = downLimit;
        }

        public void setIndexDirect(String indexDirect) {
            this.indexDirect = indexDirect;
        }

        public void setIndexFlag(boolean indexFlag) {
            this.indexFlag = indexFlag;
        }

        public void setIndexId(String indexId) {
            this.indexId = indexId;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public void setIndexValue(String indexValue) {
            this.indexValue = indexValue;
        }

        public void setReferenceRange(String referenceRange) {
            this.referenceRange = referenceRange;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUpperLimit(double upperLimit) {
            this.upperLimit = upperLimit;
        }

        /**
         * Lists every field, including the private referenceRange and unit.
         */
        @Override
        public String toString() {
            return "AbnormalIndexsDetails{" +
                    "downLimit=" + downLimit +
                    ", upperLimit=" + upperLimit +
                    ", indexDirect='" + indexDirect + '\'' +
                    ", indexId='" + indexId + '\'' +
                    ", indexName='" + indexName + '\'' +
                    ", indexValue='" + indexValue + '\'' +
                    ", referenceRange='" + referenceRange + '\'' +
                    ", unit='" + unit + '\'' +
                    ", indexFlag=" + indexFlag +
                    '}';
        }
    }

    /**
     * 体检所有建议
     */
    public static class AllAdvices implements Serializable {
        /**
         * exminationAdvice : {"adviceContents":[{"title":"","contents":[]},{"title":"一般异常指标：","contents":["ALT(谷丙转氨酶)高:较谷草转氨酶而言，其敏感性升高早且升高更显著（转氨酶升高的原因)转氨酶升高的原因","GGT(Γ-谷氨酰转秆酶)高:可见于胆管系统阻塞性病变，酶血症时转移酶升高，慢性酒精中毒，抗癫痫药物，口服避孕、药等"]},{"title":"关注异常结果：","contents":["若检查报告待逐项点评的项目为□、待复查项目为☆标记，并不代表这些项目一定异常。需完成您未检查的项目，或对有标记项目进行复核后才能准确判断健康状况。","非标准值（非正常值）有别于切正常值（参考值）。","若您本次体检能提供以前的历次体检报告，请联系我们的专家提供长期分析和连续跟踪服务。"]}]}
         */

        private ExminationAdvice exminationAdvice;
        /**
         * Shares its type with exminationAdvice, so the overview also carries adviceContents,
         * title and toolTip; the sample above shows only the advice part.
         */
        private ExminationAdvice exminationOverview;

        public ExminationAdvice getExminationAdvice() {
            return exminationAdvice;
        }

        public ExminationAdvice getExminationOverview() {
            return exminationOverview;
        }

        public void setExminationAdvice(ExminationAdvice exminationAdvice) {
            this.exminationAdvice = exminationAdvice;
        }

        public void setExminationOverview(ExminationAdvice exminationOverview) {
            this.exminationOverview = exminationOverview;
        }

        @Override
        public String toString() {
            return "AllAdvices{" +
                    "exminationAdvice=" + exminationAdvice +
                    ", exminationOverview=" + exminationOverview +
                    '}';
        }
    }

    /**
     * One block of advice: adviceContents holds titled sections, while title and toolTip describe
     * the block as a whole. The same type fills both the advice slot and the overview slot of
     * AllAdvices.
     */
    public static class ExminationAdvice implements Serializable{
        /**
         * adviceContents : [{"title":"","contents":[]},{"title":"一般异常指标：","contents":["ALT(谷丙转氨酶)高:较谷草转氨酶而言，其敏感性升高早且升高更显著（转氨酶升高的原因)转氨酶升高的原因","GGT(Γ-谷氨酰转秆酶)高:可见于胆管系统阻塞性病变，酶血症时转移酶升高，慢性酒精中毒，抗癫痫药物，口服避孕、药等"]},{"title":"关注异常结果：","contents":["若检查报告待逐项点评的项目为□、待复查项目为☆标记，并不代表这些项目一定异常。需完成您未检查的项目，或对有标记项目进行复核后才能准确判断健康状况。","非标准值（非正常值）有别于切正常值（参考值）。","若您本次体检能提供以前的历次体检报告，请联系我们的专家提供长期分析和连续跟踪服务。"]}]
         */

        private ArrayList<ExminationAdviceDetails> adviceContents;
        /**
         * The sample shape has only adviceContents, so these two can stay null, and toString then
         * prints the text null for them.
         */
        private String title;
        private String toolTip;

        public ArrayList<ExminationAdviceDetails> getAdviceContents() {
            return adviceContents;
        }

        public String getTitle() {
            return title;
        }

        public String getToolTip() {
            return toolTip;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later changes to that list show
         * through this object; the other list setters here behave the same way.
         */
        public void setAdviceContents(ArrayList<ExminationAdviceDetails> adviceContents) {
            this.adviceContents = adviceContents;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToolTip(String toolTip) {
            this.toolTip = toolTip;
        }

        @Override
        public String toString() {
            return "ExminationAdvice{" +
                    "adviceContents=" + adviceContents +
                    ", title='" + title + '\'' +
                    ", toolTip='" + toolTip + '\'' +
                    '}';
        }
    }

    /**
     * One section: a heading and its lines of text. The sample's first section has an empty title
     * and an empty contents list, so a section can carry no text at all.
     */
    public static class ExminationAdviceDetails implements Serializable{
        /**
         * title :
         * contents : []
         */

        private String title;
        private ArrayList<String> contents;

        public ArrayList<String> getContents() {
            return contents;
        }

        public String getTitle() {
            return title;
        }

        public void setContents(ArrayList<String> contents) {
            this.contents = contents;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "ExminationAdviceDetails{" +
                    "title='" + title + '\'' +
                    ", contents=" + contents +
                    '}';
        }
    }

    /**
     * 所有智能建议
     */
    public static class AllRecommend implements Serializable {
        /**
         * Three interpretation offers share one type, so each carries its own title, subtitle,
         * operation type and pair of price fields.
         */
        private PhysicalExaminationRes.AllRecommendDetails allAbnormalInterpretation;
        private PhysicalExaminationRes.AllRecommendDetails allInterpretation;
        private PhysicalExaminationRes.AllRecommendDetails singleAbnormalInterpretation;

        public AllRecommendDetails getAllAbnormalInterpretation() {
            return allAbnormalInterpretation;
        }

        public AllRecommendDetails getAllInterpretation() {
            return allInterpretation;
        }

        public AllRecommendDetails getSingleAbnormalInterpretation() {
            return singleAbnormalInterpretation;
        }

        public void setAllAbnormalInterpretation(AllRecommendDetails allAbnormalInterpretation) {
            this.allAbnormalInterpretation = allAbnormalInterpretation;
        }

        public void setAllInterpretation(AllRecommendDetails allInterpretation) {
            this.allInterpretation = allInterpretation;
        }

        public void setSingleAbnormalInterpretation(AllRecommendDetails singleAbnormalInterpretation) {
            this.singleAbnormalInterpretation = singleAbnormalInterpretation;
        }

        @Override
        public String toString() {
            return "AllRecommend{" +
                    "allAbnormalInterpretation=" + allAbnormalInterpretation +
                    ", allInterpretation=" + allInterpretation +
                    ", singleAbnormalInterpretation=" + singleAbnormalInterpretation +
                    '}';
        }
    }

    /**
     * 智能建议详情
     */
    public static class AllRecommendDetails implements Serializable {
        /**
         * operationType :
         * subTitle : 立即购买：获取我的所有点评建议
         * title : 一键智能分析
         * strReportPrice : ￥188.00
         * reportPrice : 188.0
         */

        private String operationType;
        private String subTitle;
        // 一级标题
        private String title;
        /**
         * strReportPrice is display text and reportPrice is the number. They are stored side by
         * side and nothing here formats one from the other, so changing reportPrice leaves
         * strReportPrice as it was; the sample pairs 188.0 with its formatted text.
         */
        private String strReportPrice;
        private double reportPrice;

        public String getOperationType() {
            return operationType;
        }

        public double getReportPrice() {
            return reportPrice;
        }

        public String getStrReportPrice() {
            return strReportPrice;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public void setReportPrice(double reportPrice) {
            this.reportPrice = reportPrice;
        }

        public void setStrReportPrice(String strReportPrice) {
            this.strReportPrice = strReportPrice;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "AllRecommendDetails{" +
                    "operationType='" + operationType + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", title='" + title + '\'' +
                    ", strReportPrice='" + strReportPrice + '\'' +
                    ", reportPrice=" + reportPrice +
                    '}';
        }
    }

    /**
     * 所有体检项目
     */
    public static class AllIndexs implements Serializable {
        /**
         * allIndexList : [{"abnormalCount":11,"totalCount":37,"indexId":"150814712WQ1","indexName":"血型","indexDetail":[{"abnormalFlag":false,"numericFlag":false,"indexId":"1508147P1HFS","indexName":"血红蛋白","indexValue":"A型","referenceRange":"PXT/-、AAI、ABT(-),交叉配血相容","unit":""}]},{"abnormalCount":1,"totalCount":11,"indexId":"150814712WQ2","indexName":"乙肝","indexDetail":[{"abnormalFlag":false,"numericFlag":false,"indexId":"1508147P1HFS","indexName":"乙肝表面抗体定量","indexValue":"6","referenceRange":"PXT/-、AAI、ABT(-),交叉配血相容","unit":"mmIU/ml"}]}]
         * totalCount : 5
         */

        private int totalCount;
        /**
         * totalCount is stored as given, not taken from the list size: the sample reports 5 while
         * its allIndexList holds two groups.
         */
        private ArrayList<AllIndexsContent> allIndexList;

        public ArrayList<AllIndexsContent> getAllIndexList() {
            return allIndexList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setAllIndexList(ArrayList<AllIndexsContent> allIndexList) {
            this.allIndexList = allIndexList;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            return "AllIndexs{" +
                    "allIndexList=" + allIndexList +
                    ", totalCount=" + totalCount +
                    '}';
        }
    }

    /**
     * 体检项目详情
     */
    public static class AllIndexsContent implements Serializable {
        /**
         * abnormalCount : 11
         * totalCount : 37
         * indexId : 150814712WQ1
         * indexName : 血型
         * indexDetail : [{"abnormalFlag":false,"numericFlag":false,"indexId":"1508147P1HFS","indexName":"血红蛋白","indexValue":"A型","referenceRange":"PXT/-、AAI、ABT(-),交叉配血相容","unit":""}]
         */

        private int abnormalCount;
        /**
         * abnormalCount and totalCount describe the whole group and are not counted from
         * indexDetail; the sample group reports 11 of 37 while listing one detail.
         */
        private int totalCount;
        private String indexId;
        private String indexName;
        private ArrayList<AllIndexsContentDetails> indexDetail;

        public int getAbnormalCount() {
            return abnormalCount;
        }

        public ArrayList<AllIndexsContentDetails> getIndexDetail() {
            return indexDetail;
        }

        public String getIndexId() {
            return indexId;
        }

        public String getIndexName() {
            return indexName;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setAbnormalCount(int abnormalCount) {
            this.abnormalCount = abnormalCount;
        }

        public void setIndexDetail(ArrayList<AllIndexsContentDetails> indexDetail) {
            this.indexDetail = indexDetail;
        }

        public void setIndexId(String indexId) {
            this.indexId = indexId;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            return "AllIndexsContent{" +
                    "abnormalCount=" + abnormalCount +
                    ", totalCount=" + totalCount +
                    ", indexId='" + indexId + '\'' +
                    ", indexName='" + indexName + '\'' +
                    ", indexDetail=" + indexDetail +
                    '}';
        }
    }

    /**
     * 所有项目详情
     */
    public static class AllIndexsContentDetails implements Serializable {
        /**
         * abnormalFlag : false
         * numericFlag : false
         * indexId : 1508147P1HFS
         * indexName : 血红蛋白
         * indexValue : A型
         * referenceRange : PXT/-、AAI、ABT(-),交叉配血相容
         * unit :
         */

        private boolean abnormalFlag;
        /**
         * Both flags read false until set. indexValue is a String, and in the sample it holds
         * non-numeric text. Unlike AbnormalIndexsDetails, this type has no limit fields and names
         * its flag abnormalFlag rather than indexFlag.
         */
        private boolean numericFlag;
        private String indexId;
        private String indexName;
        private String indexValue;
        private String referenceRange;
        private String unit;

        public String getIndexId() {
            return indexId;
        }

        public String getIndexName() {
            return indexName;
        }

        public String getIndexValue() {
            return indexValue;
        }

        public String getReferenceRange() {
            return referenceRange;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isAbnormalFlag() {
            return abnormalFlag;
        }

        public boolean isNumericFlag() {
            return numericFlag;
        }

        public void setAbnormalFlag(boolean abnormalFlag) {
            this.abnormalFlag = abnormalFlag;
        }

        public void setIndexId(String indexId) {
            this.indexId = indexId;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public void setIndexValue(String indexValue) {
            this.indexValue = indexValue;
        }

        public void setNumericFlag(boolean numericFlag) {
            this.numericFlag = numericFlag;
        }

        public void setReferenceRange(String referenceRange) {
            this.referenceRange = referenceRange;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public String toString() {
            return "AllIndexsContentDetails{" +
                    "abnormalFlag=" + abnormalFlag +
                    ", numericFlag=" + numericFlag +
                    ", indexId='" + indexId + '\'' +
                    ", indexName='" + indexName + '\'' +
                    ", indexValue='" + indexValue + '\'' +
                    ", referenceRange='" + referenceRange + '\'' +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }

    /**
     * 异常指标列表
     * 只存放异常指标的信息，
     * 用来在摘要版中进行注释的显示
     */
    public static class AbnormalIndexs implements Serializable {

        /**
         * abnormalCount : 13
         * abnormalIndexList : [{"downLimit":12.8,"upperLimit":17,"indexDirect":"","indexId":"1508147P1HFS","indexName":"血红蛋白","indexValue":"11.5","referenceRange":"12.8~17","unit":"g/L","indexFlag":true},{"downLimit":80,"upperLimit":190,"indexDirect":"","indexId":"15081572CEUT","indexName":"血小板","indexValue":"57","referenceRange":"80~190","unit":"\\*10^9/L","indexFlag":true},{"downLimit":10.5,"upperLimit":14.5,"indexDirect":"","indexId":"1508147SCJB2","indexName":"MCH","indexValue":"9.8","referenceRange":"10.5~14.5","unit":"pg/L","indexFlag":false}]
         * operationType :
         */

        public int abnormalCount;
        /**
         * abnormalCount is public and stored as given. The sample reports 13 while listing three
         * entries, and its third entry has indexFlag false, so the list can hold entries not
         * flagged as abnormal.
         */
        public String operationType;
        /**
         * Private and reached only through its accessors, unlike the two public fields above it.
         */
        private ArrayList<AbnormalIndexsDetails> abnormalIndexList;

        public int getAbnormalCount() {
            return abnormalCount;
        }

        public ArrayList<AbnormalIndexsDetails> getAbnormalIndexList() {
            return abnormalIndexList;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setAbnormalCount(int abnormalCount) {
            this.abnormalCount = abnormalCount;
        }

        public void setAbnormalIndexList(ArrayList<AbnormalIndexsDetails> abnormalIndexList) {
            this.abnormalIndexList = abnormalIndexList;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        @Override
        public String toString() {
            return "AbnormalIndexs{" +
                    "abnormalCount=" + abnormalCount +
                    ", operationType='" + operationType + '\'' +
                    ", abnormalIndexList=" + abnormalIndexList +
                    '}';
        }
    }

    /**
     * 用户基础信息
     */
    public class UserInfo implements Serializable {

        /**
         * Declared without static, so each UserInfo belongs to an enclosing
         * PhysicalExaminationRes, and code outside that class creates one with outerInstance.new
         * UserInfo().
         */
        private String name;
        private String address;
        private String examinationType;
        //身份证
        private String idCard;
        private String mobile;
        private String sex;
        /**
         * Nests a CompanyInfo with company and department names, and stays null until set.
         */
        private CompanyInfo companyInfo;

        public String getAddress() {
            return address;
        }

        public CompanyInfo getCompanyInfo() {
            return companyInfo;
        }

        public String getExaminationType() {
            return examinationType;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompanyInfo(CompanyInfo companyInfo) {
            this.companyInfo = companyInfo;
        }

        public void setExaminationType(String examinationType) {
            this.examinationType = examinationType;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * The output labels idCard as idcard, so searches through printed text must use that
         * spelling.
         */
        @Override
        public String toString() {
            return "UserInfo{" +
                    "name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", examinationType='" + examinationType + '\'' +
                    ", idcard='" + idCard + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", sex='" + sex + '\'' +
                    ", companyInfo=" + companyInfo +
                    '}';
        }
    }

    /**
     * 公司信息
     */
    public static class CompanyInfo implements Serializable {

        private String companyName;
        private String departmentName;

        public String getCompanyName() {
            return companyName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        @Override
        public String toString() {
            return "CompanyInfo{" +
                    "companyName='" + companyName + '\'' +
                    ", departmentName='" + departmentName + '\'' +
                    '}';
        }
    }

    /**
     * 体检机构信息
     */
    public static class HosInfos implements Serializable {

        /**
         * PhysicalExaminationListRes also uses this type for its page's institution, so a change
         * here affects both replies.
         */
        private String hosAddress;
        private String hosName;
        private String hosPhone;
        private String hosPic;
        private String hosShortname;
        private String id;

        public String getHosAddress() {
            return hosAddress;
        }

        public String getHosName() {
            return hosName;
        }

        public String getHosPhone() {
            return hosPhone;
        }

        public String getHosPic() {
            return hosPic;
        }

        public String getHosShortname() {
            return hosShortname;
        }

        public String getId() {
            return id;
        }

        public void setHosAddress(String hosAddress) {
            this.hosAddress = hosAddress;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public void setHosPhone(String hosPhone) {
            this.hosPhone = hosPhone;
        }

        public void setHosPic(String hosPic) {
            this.hosPic = hosPic;
        }

        public void setHosShortname(String hosShortname) {
            this.hosShortname = hosShortname;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Prints all six fields in declaration order.
         */
        @Override
        public String toString() {
            return "HosInfos{" +
                    "hosAddress='" + hosAddress + '\'' +
                    ", hosName='" + hosName + '\'' +
                    ", hosPhone='" + hosPhone + '\'' +
                    ", hosPic='" + hosPic + '\'' +
                    ", hosShortname='" + hosShortname + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
