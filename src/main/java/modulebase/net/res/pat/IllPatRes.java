/*
 * Describes one patient with that patient's medical-record cards per hospital and a locally kept
 * selected card number. Several helpers create the record list lazily, so it is non-null after any
 * of them runs. kh is private and is changed only through setOptionKh, onDefaultKh and
 * onCardClear. getdDefaultKhShow, getHosCountHint and isOptionKh turn this state into labels and
 * flags for display.
 */
package modulebase.net.res.pat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.utils.base.string.text.IdCardValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


@JsonIgnoreProperties(ignoreUnknown = true)
public class IllPatRes implements Serializable {

    public String id;

    public String patId;

    public String commpatMobile;// 就诊人手机号

    public String commpatName;// 就诊人姓名

    public String commpatGender;

    public String commpatIdcard;

    public String commpatIdcardType;

    public String areaCode;

    public String areaName;

    public Date createTime;

    public String creatorId;

    public String creatorType;

    public Date modifyTime;

    public String modifierId;

    public String modifierType;

    public List<UserCommonPatRecord> userCommonPatRecords;

    public String relationship;// 于本人的关系
    public String workCompany;// 公司
    public String address;//地址
    /**
     * Set separately from userCommonPatRecords; isBindRecord and getHosCountHint read this number,
     * not the list size.
     */
    public int hosCount;// 与该患者绑定的医院数量
    public boolean self;// 添加的就诊人是否为注册时填写的本人就诊人 true: 是

    private String kh;// 选中的卡号,自己记录的 如果有选中便是此卡号 如果应选中(即只有1)亦是此卡 如果为请选择那么此处没有数据

    public String isDefault;// 1:默认 0：没有配置默认

    public String compatId;// 就诊人id carpat的id

    public String userCommonPatId;// 患者常用就诊人id pat的id

    public String realNameAuthStatus;// 就诊人实名认证状态 -0:初始默认 1:实名认证成功 2:实名认证失败

    public String isAuth;
    public String signFlag;
    public String signUrl;

    public String agreen1;
    public String agreen2;

    @Override
    public String toString() {
        // Lists most fields for logging; workCompany, address, isAuth, signFlag, signUrl, agreen1
        // and agreen2 are left out.
        return "IllPatRes{" +
                "areaCode='" + areaCode + '\'' +
                ", areaName='" + areaName + '\'' +
                ", commpatGender='" + commpatGender + '\'' +
                ", commpatIdcard='" + commpatIdcard + '\'' +
                ", commpatIdcardType='" + commpatIdcardType + '\'' +
                ", commpatMobile='" + commpatMobile + '\'' +
                ", commpatName='" + commpatName + '\'' +
                ", createTime=" + createTime +
                ", creatorId='" + creatorId + '\'' +
                ", creatorType='" + creatorType + '\'' +
                ", id='" + id + '\'' +
                ", modifierId='" + modifierId + '\'' +
                ", modifierType='" + modifierType + '\'' +
                ", modifyTime=" + modifyTime +
                ", patId='" + patId + '\'' +
                ", self=" + self +
                ", userCommonPatRecords=" + userCommonPatRecords +
                ", relationship='" + relationship + '\'' +
                ", hosCount=" + hosCount +
                ", kh='" + kh + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", compatId='" + compatId + '\'' +
                ", userCommonPatId='" + userCommonPatId + '\'' +
                ", realNameAuthStatus='" + realNameAuthStatus + '\'' +
                '}';
    }

    @JsonIgnore
    public void updatePatRecord(UserCommonPatRecord record) {
        // Appends without checking for an existing record with the same card, so adding one twice
        // keeps both.
        if (userCommonPatRecords == null)
            userCommonPatRecords = new ArrayList<>();
        userCommonPatRecords.add(record);

    }

    @JsonIgnore
    public void onClearRecord() {
        // Replaces the list with an empty one rather than null and leaves kh untouched;
        // onCardClear clears both.
        userCommonPatRecords = new ArrayList<>();
    }

    @JsonIgnore
    public void onDefaultKh() {
        if (userCommonPatRecords == null)
            userCommonPatRecords = new ArrayList<>();
        // Auto-selects only when exactly one record exists; with zero or several, kh keeps its
        // previous value until setOptionKh is called.
        if (userCommonPatRecords.size() == 1)
            kh = userCommonPatRecords.get(0).compatRecord;

    }

    @JsonIgnore
    public void onCardClear() {
        kh = "";
        userCommonPatRecords = new ArrayList<>();
    }

    @JsonIgnore
    public void setOptionKh(String kh) {
        this.kh = kh;
    }

    @JsonIgnore
    public String getOptionKh() {
        return kh;
    }

    public String getdDefaultKhShow() {// 请选择
        // A selected card wins; otherwise an empty list gives the not-bound text and one or more
        // records give the choose prompt.
        if (!TextUtils.isEmpty(kh))
            return kh;
        if (userCommonPatRecords == null)
            userCommonPatRecords = new ArrayList<>();
        return userCommonPatRecords.size() == 0 ? "暂未绑定病案号" : "请选择";
    }

    /**
     * @return 至少有一条病案记录
     */
    @JsonIgnore
    public boolean isOptionKh() {
        if (userCommonPatRecords == null)
            userCommonPatRecords = new ArrayList<>();
        return userCommonPatRecords.size() > 0;
    }

    @JsonIgnore
    public boolean isBindRecord() {
        return hosCount > 0;
    }

    @JsonIgnore
    public String getHosCountHint() {
        // A count of 0 gives the not-bound text and 3 gives "已绑定3家医院". A count of 1 shows the
        // first record's card number only when the list is non-empty; otherwise, as with negative
        // counts, the empty string is kept.
        String hosHint = "";
        if (hosCount == 0)
            hosHint = "暂未绑定病案号";
        if (hosCount == 1 && userCommonPatRecords != null && userCommonPatRecords.size() > 0)
            hosHint = userCommonPatRecords.get(0).compatRecord;
        if (hosCount > 1)
            hosHint = "已绑定" + hosCount + "家医院";
        return hosHint;
    }

    public String getPatGender() {
        String gender = "";
        // Gender is derived from the ID card number through IdCardValidator; an empty card number
        // yields an empty string rather than a guess.
        if (TextUtils.isEmpty(commpatIdcard))
            return gender;
        else
            gender = IdCardValidator.getGender(commpatIdcard);
        return gender;
    }

    public String getPatAge() {
        String age = "";
        if (TextUtils.isEmpty(commpatIdcard))
            return age;
        // The int age is turned into text; the result is empty only when no card number is set.
        age = IdCardValidator.getAge(commpatIdcard) + "";
        return age;
    }
}
