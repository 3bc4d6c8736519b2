/*
 * Consultation record read from JSON, with Jackson skipping unknown keys, plus helpers that turn
 * raw fields into display text. Several getters replace a null or empty field with a default and
 * store it back, so reading a value can also change the object. The payment countdown and the
 * remaining patient replies are counters: callers step them down with reduceTime and
 * upDateReplynum and read them back with getOverTime and getReplynum.
 */
package brirolin.net.res;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.utils.base.string.text.IdCardValidator;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

import java.io.Serializable;
import java.util.Date;

import modulebase.net.res.PneumoniaRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfo implements Serializable {

    // id
    public String id;
    // 咨询单号
    public String consultInfoNo;
    // 咨询类型
    public String consultType;
    // 状态,'-1:已取消,0:待支付,1:待受理,2:待处理,3:进行中,4:待评价,6:已评价'
    public String consultStatus;
    //患者是否读取
    public String isRead;
    // 上次回复时间
    public Date lastReplyTime;
    // 创建时间
    public Date createTime;
    // 创建人类型
    public String creatorType;
    // 创建人id
    public String creatorId;
    // 科室
    public String deptName;
    public String deptId;
    public String channel;
    // 咨询详情
    public String consultContent;
    // 咨询医生类型
    public String consultDocType;
    // 病患id
    public String patId;
    // 咨询人姓名
    public String consulterName;
    // 咨询人身份证号
    public String consulterIdcard;
    // 咨询人手机号
    public String consulterMobile;
    // 咨询人性别
    public String consulterGender;
    // 咨询人年龄
    public String consulterAge;

    // 是否有附件
    public boolean hasAtta;

    public boolean isChoice;
    public boolean isTransfer;
    // 处理人id
    public String handlerId;
    public String hopeTime;
    public String pneumoniaSwitch;
    public String isGroupChat;
    // 支付有效时间 s
    public int payWaitSeconds;
    // 剩余回复数
    public Integer patReplyRemainNumber;
    // 疾病描述
    public String illnessName;

    public String payFee;
    public String payStatus;
    public Date payTime;

    public Date consultTime;

    public PneumoniaRes.PneumoniaObj pneumoniaInfo;
    public String pneumoniaTitle;

    //点赞数
    public String praiseCount;
    //浏览量
    public String readCount;
    //回复量
    public String replyCount;
    //完成时间
    public Date completeTime ;

    //间隔时间
    public String betweenConsultTime;

    //拒绝原因
    public String refuseReason;

    //支付倒计时递减
    public void reduceTime() {
        // Stops at zero, so repeated calls after expiry keep the countdown at 0 rather than going
        // negative.
        if (payWaitSeconds <= 0) return;
        payWaitSeconds--;
    }

    public int getOverTime() {
        return payWaitSeconds;
    }

    public int getReplynum() {
        // A missing count reads as 0.
        if (patReplyRemainNumber == null) return 0;
        return patReplyRemainNumber;
    }

    public void upDateReplynum() {
        if (patReplyRemainNumber == null) return;
        // Values of -1 and 0 are left unchanged; only positive counts are decremented, e.g. 3
        // becomes 2.
        if (patReplyRemainNumber == -1) return;
        if (patReplyRemainNumber == 0) return;
        patReplyRemainNumber--;
    }

    public String getConsultStatus() {
        // Codes outside the listed set, such as "5", fall through the switch and yield an empty
        // string.
        String status = "";
        switch (consultStatus) {
            case "-1":
                status = "已取消";
                break;
            case "0":
                status = "待支付";
                break;
            case "1":
                status = "待受理";
                break;
            case "2":
                status = "待处理";
                break;
            case "3":
                status = "进行中";
                break;
            case "4":
                status = "待评价";
                break;
            case "6":
                status = "已评价";
                break;
        }
        return status;
    }

    public String getPayFee() {
        // payFee is parsed as a number and divided by 100, so "2500" becomes 25.0 before
        // formatting; a missing or unparseable value counts as 0.
        double value = NumberUtil.parseDouble(payFee, 0.0);
        return "付款" + SpanUtil.format(value / 100.0);
    }

    // 为true时姓名脱敏
    public String getConsulterName(boolean isTransfer) {
        // Masking returns the masked form and leaves consulterName itself unchanged.
        if (isTransfer) return getPatNameHint();
        return consulterName;
    }

    //姓氏+*
    private String getPatNameHint() {
        // Keeps the first character and replaces each later one with "*", so "张三丰" becomes "张**".
        // A null name is stored back as "", which yields "".
        StringBuffer sb = new StringBuffer();
        if (consulterName == null) consulterName = "";
        for (int i = 0; i < consulterName.length(); i++) {
            if (i == 0) {
                sb.append(consulterName.charAt(0));
            } else {
                sb.append("*");
            }
        }
        return sb.toString();
    }

    @JsonIgnore
    public int getVoidInTime() {
        // Falls back to 20 when betweenConsultTime is missing or not an integer.
        return NumberUtil.parseInt(betweenConsultTime, 20);
    }
    // 创建后24小时内的剩余小时数
    public String get24HowTime() {
        if(createTime == null)return "";
        // Whole hours since creation, truncated by integer division; created 5.5 hours ago gives
        // 5, so the text is "19小时".
        long day = (System.currentTimeMillis() - createTime.getTime()) / 1000 / (60 * 60);
        return 24 - day + "小时";
    }

    public boolean isDocConsult() {
        return "ONE2ONEPIC".equals(consultType);
    }

    public String getGender() {
        // Derives gender from the ID card number when one is present, otherwise returns "不详".
        return !TextUtils.isEmpty(consulterIdcard) ? IdCardValidator.getGender(consulterIdcard) : "不详";
    }

    public String getIllnessName() {
        // Stores "" back into the field, so later direct reads see "" instead of null.
        if (illnessName == null)
            illnessName = "";
        return illnessName;
    }

    public String getPraiseCount() {
        // An empty or null count is stored back as "0".
        if (TextUtils.isEmpty(praiseCount))
            praiseCount = "0";
        return praiseCount;
    }

    public String getReplyCount() {
        // Unlike the praise and read counts, a null reply count is not stored back.
        return replyCount == null ? "0" : replyCount;
    }

    public String getReadCount() {
        if (TextUtils.isEmpty(readCount))
            readCount = "0";
        return readCount;
    }

    // Filled by MedicalDocsActivity when a doctor's consultation is started from the medical list.
    public String docName;
    public String docAvatar;
    public String docGender;
    public String hosName;
    public String docTitle;
    public String docSkill;
    public String price;
    public int replyNumber;
    public String arg0Value;
    public String arg1Value;
}
