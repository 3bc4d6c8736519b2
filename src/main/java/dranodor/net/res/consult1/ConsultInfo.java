/*
 * Carries one consultation order as Jackson deserializes it, with unknown JSON properties ignored,
 * so every field is public and filled straight from the response. The getters add display logic on
 * top of the raw fields. Status and type codes become Chinese labels, missing numbers and counters
 * become zero or false, and the consultation time becomes a date string with a day tag. Several
 * getters write their default back into the field, so after the getter has run, a direct read of
 * that field no longer sees null.
 */
package dranodor.net.res.consult1;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import frame.lib.base.util.date.DateDiffUtil;
import lib.common.base.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * describe:consult_info表的表返回对象 （其实属于医院库）
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfo implements Serializable {


    //咨询信息id（主键）
    public String id;
    //订单号
    public String consultInfoNo;
    //医院id
    public String hosId;
    //咨询人姓名
    public String consulterName;
    //咨询人手机号
    public String consulterMobile;
    //咨询人身份证号
    public String consulterIdcard;
    //咨询人性别
    public String consulterGender;
    //咨询人年龄
    public Integer consulterAge;
    //生成得供方的patid存入
    public String patId;
    //团队id
    public String teamId;
    //希望就诊医院id
    public String hopeHosId;
    //希望就诊科室id
    public String hopeDeptId;
    //希望就诊医生id
    public String hopeDocId;
    //咨询类型
    public String consultType;
    //咨询所属区域标准科室
    public String consultDocType;
    //所属区域对应得省平台标准科室
    public String deptId;
    //实际接单科室id
    public String handlerId;
    //就诊时间
    public String hopeTime;
    //疾病名称
    public String illnessName;
    //病情描述
    public String consultContent;
    //本次就诊意见
    public String consultAdvice;
    //咨询渠道
    public String channel;
    //订单状态
    public String consultStatus;
    //支付时间
    public Date payTime;
    //支付状态
    public String payStatus;
    //支付金额
    public Integer payFee;
    //退款时间
    public Date refundTime;
    //退款状态
    public String refundStatus;
    //退款金额
    public Integer refundFee;
    //咨询时间
    public Date consultTime;
    /*
     * 是否点赞  默认为0 点赞加1
     * */
    public String praiseCount;
	
	/*
     * 评价时间
	*/
    public Date evaluateTime;
    /*
     * 评价分数
	*/
    public Integer evaluateScore;
	
	/*
     * 评价内容
	*/
    public String evaluateContent;
    /*
     * 是否读过
    * */
    public String isRead;
    /*
     * 读取次数
     * */
    public String readCount;


    //finishConsultDoc存入,接診醫生id
    public String accepterId;
    //接下时间
    public Date acceptTime;
    //完成（完结时间）
    public Date completeTime;
    //完成接口接收
    public Date handleTime;
    //病历记录
    public String compatRecord;
    //创建时间
    public Date createTime;

    //是否转诊
    public Boolean isTransfer;

    //最后回复时间
    public Date lastReplyTime;

    //等待支付倒计时
    public int payWaitSeconds;
    //拒绝原因
    public String refuseReason;
    //拒绝时间
    public Date refuseTime;
    //拒绝医生id
    public String refuserId;
    //拒绝医生角色类型
    public String refuserType;
    //最后回复医生id
    public String lastReplierId;
    //最后回复医生角色类型
    public String lastReplierType;
    //消息数量
    public Integer replyCount;

    //是否甄选医生
    public Boolean isChoice;
    //图片是否有图片
    public Boolean hasAtta;
    //患者剩余回复次数
    public Integer patReplyRemainNumber;

    //我的点赞记录
    public FYPraiseRecord praiseRecord;


    /**
     * Maps the status code to its display label by exact string match. Unlike getConsultType,
     * there is no empty check before the switch, so consultStatus must be non-null here. Codes not
     * listed, such as "5", yield an empty string.
     */
    public String getConsultStatus() {

        String n;
        switch (consultStatus) {

            // Both "-1" and "-3" fall through to the same cancelled label.
            case "-1":     //咨询状态是在哪儿 取消了
            case "-3":
                n = "已取消";
                break;
            case "0":
                n = "待支付";
                break;
            case "1":
                n = "待受理";
                break;
            case "2":
                n = "待处理";
                break;
            case "7":
                n = "已退款";
                break;
            case "3":
                n = "进行中";
                break;
            case "4":
                n = "待评价";
                break;
            case "6":
                n = "已评价";
                break;
            default:
                n = "";
        }
        return n;
    }

    /**
     * Returns an empty string for a null or empty type before the switch runs. Otherwise it maps
     * each known code to its label, for example "ONE2ONEPIC" to the picture-and-text consultation
     * label. Codes it does not list also give an empty string.
     */
    public String getConsultType() {
        if (TextUtils.isEmpty(consultType))
            return "";
        String n;

        switch (consultType) {
            case "PLATFORMPIC":
                n = "科室咨询";
                break;
            case "ONE2ONEPIC":
                n = "图文咨询";
                break;
            case "VIDEO":
                n = "音/视频咨询";
                break;
            case "TELEPHONE":

                n = "电话咨询";
                break;
            case "TELEMEDICINE":
                n = "远程会诊";
                break;
            case "MEDICATION":
                n = "药师咨询";
                break;
            default:
                n = "";
        }
        return n;

    }

    /**
     * A null age is replaced by 0 and stored, so later reads of the field also see 0.
     */
    public Integer getConsulterAge() {
        if (consulterAge == null) consulterAge = 0;
        return consulterAge;
    }

    /**
     * A null illness name becomes an empty string and is kept in the field.
     */
    public String getIllnessName() {
        if (illnessName == null) illnessName = "";
        return illnessName;
    }

    public void setIllnessName(String illnessName) {
        this.illnessName = illnessName;
    }

    /**
     * A missing fee becomes 0 and is stored, the same way as the age.
     */
    public Integer getPayFee() {
        if (payFee == null) payFee = 0;
        return payFee;
    }

    @JsonIgnore
    public String getPlanTime() {

        String localDateStr = DateUtil.format(consultTime, DateUtil.DATE_FORMAT);
        String localTimeStr = DateUtil.format(consultTime, DateUtil.TIME_FORMAT);

        if (consultTime == null) return "---";

        String ds = "";
        // Only differences of 0, 1 and 2 get a tag. Any other value leaves ds empty, so the date
        // and time are joined directly.
        int d = DateDiffUtil.daysBetween(new Date(), consultTime);
        if (d == 2) ds = "(后天)";
        else if (d == 1) ds = "(明天)";
        else if (d == 0) ds = "(今天)";

        return localDateStr + ds + localTimeStr;
    }


    /**
     * An empty or null counter becomes "0" and is stored; readCount below follows the same rule.
     */
    public String getPraiseCount() {
        if (TextUtils.isEmpty(praiseCount))
            praiseCount = "0";
        return praiseCount;
    }

    public String getReadCount() {
        if (TextUtils.isEmpty(readCount))
            readCount = "0";
        return readCount;
    }

    public Integer getReplyCount() {
        if (replyCount == null) replyCount = 0;
        return replyCount;
    }

    /**
     * Returns -1 when the patient's remaining reply count is absent, keeping that case apart from
     * a real 0.
     */
    public int getReplynum() {
        if (patReplyRemainNumber == null) return -1;
        return patReplyRemainNumber;
    }

    /**
     * Treats a missing flag as false and stores that value.
     */
    public boolean isChoice() {
        if (isChoice == null) isChoice = false;
        return isChoice;
    }

    /**
     * True only when the order came back with a praise record attached.
     */
    public boolean iszan() {
        return praiseRecord != null;
    }
}
