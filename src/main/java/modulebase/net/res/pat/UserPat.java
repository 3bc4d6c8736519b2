/*
 * Account data of the logged-in user plus two attached patient records, with helpers that mask the
 * ID card, mobile and name for display and derive gender and age. The ID card and mobile setters
 * copy the new value into patRecord when it exists. patRecord must therefore be attached through
 * setPatRes before those setters run, or the copy is skipped. setPatRes and setDefaultPatRes never
 * store null; they store an empty IllPatRes instead.
 */
package modulebase.net.res.pat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.utils.base.string.text.IdCardValidator;

import java.io.Serializable;

import app.util.AppHelper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPat implements Serializable {

    public String id;

    public String patName;

    public String patNickname;

    public String patAvatar;

    public String patGender;

    public String patStatus;

    public String signFlag;
    public String signUrl;
    public String areaCode;
    public boolean postStationAdmin;

    public String channel;//暂未涉及

    @JsonIgnore
    public String patIdcard;

    @JsonIgnore
    public String patMobile;

    public String invitationCode;

    @JsonIgnore
    public IllPatRes patRecord;// 病案号

    @JsonIgnore
    public String loginTime;

    @JsonIgnore
    public IllPatRes defaultPatRecord;//默认病案和卡号

    @Override
    public String toString() {
        return "UserPat{" +
                "id='" + id + '\'' +
                ", patName='" + patName + '\'' +
                ", patNickname='" + patNickname + '\'' +
                ", patAvatar='" + patAvatar + '\'' +
                ", patGender='" + patGender + '\'' +
                ", patStatus='" + patStatus + '\'' +
                ", channel='" + channel + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", patIdcard='" + patIdcard + '\'' +
                ", patRecord=" + patRecord +
                ", loginTime='" + loginTime + '\'' +
                ", patMobile='" + patMobile + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                '}';
    }

    @JsonIgnoreProperties
    public String getHintCard() {
        // Keeps the first 3 and last 4 characters with length minus 10 stars between, so an
        // 18-character number becomes 3 + 8 stars + 4, 15 characters in all. Inputs of 10
        // characters or fewer get no stars, and empty input gives the missing label.
        if (TextUtils.isEmpty(patIdcard))
            return "缺失";
        int length = patIdcard.length();
        String temp = "";
        String start = "", end = "";
        if (length > 3)
            start = patIdcard.substring(0, 3);
        if (length > 7)
            end = patIdcard.substring(length - 4, length);
        for (int i = 0; i < length - 10; i++)
            temp += "*";
        temp = start + temp + end;
        return temp;
    }

    @JsonIgnoreProperties
    public String getHintPhone() {
        // Unlike getPatMobile, empty or null input is returned as is, so this can return null.
        if (TextUtils.isEmpty(patMobile))
            return patMobile;
        int length = patMobile.length();
        String temp = "";
        String start = "", end = "";
        if (length > 3)
            start = patMobile.substring(0, 3);
        // An 11-digit mobile keeps 3 leading and 3 trailing digits with 5 stars between, so its
        // length is unchanged; numbers of 6 characters or fewer get no stars.
        if (length > 6)
            end = patMobile.substring(length - 3, length);
        for (int i = 0; i < length - 6; i++)
            temp += "*";
        temp = start + temp + end;
        return temp;
    }

    @JsonIgnoreProperties
    public String getInvitationCode() {
        if (TextUtils.isEmpty(invitationCode))
            return "";
        return invitationCode;
    }

    @JsonIgnoreProperties
    public String[] getUserInfo() {
        // Returns gender and age with the 岁 suffix, or two empty strings when no ID card is set;
        // age comes from AppHelper here, while getData uses IdCardValidator.
        String[] info;
        if (TextUtils.isEmpty(patIdcard)) {
            info = new String[]{"", ""};
        } else {
            info = new String[2];
            info[0] = IdCardValidator.getGender(patIdcard);
            int age = AppHelper.getAgeFromIdCard(patIdcard);
            info[1] = age + "岁";
        }
        return info;
    }

    public void setPatIdcard(String patIdcard) {
        // Also writes the value into patRecord so both copies match; if patRecord is still null,
        // the copy is skipped and is not done later.
        this.patIdcard = patIdcard;
        if (patRecord != null)
            patRecord.commpatIdcard = patIdcard;
    }

    @JsonIgnore
    public String getPatIdcard() {
        if (TextUtils.isEmpty(patIdcard))
            return "";
        return patIdcard;
    }

    public void setPatMobile(String patMobile) {
        this.patMobile = patMobile;
        if (patRecord != null)
            patRecord.commpatMobile = patMobile;
    }

    @JsonIgnoreProperties
    public String getPatMobile() {
        if (TextUtils.isEmpty(patMobile))
            return "";
        return patMobile;
    }

    public String getPatAvatar() {
        return patAvatar;
    }

    public void setPatAvatar(String patAvatar) {
        this.patAvatar = patAvatar;
    }

    @JsonIgnore
    public String getPatNameHint() {
        // Keeps the first character and masks each later one, e.g. "ABC" becomes "A**"; a null
        // name is stored back as empty and gives an empty result.
        StringBuffer name = new StringBuffer();
        if (patName == null) {
            patName = "";
        }
        for (int i = 0; i < patName.length(); i++) {
            if (i == 0) {
                name.append(patName.charAt(0));
            } else {
                name.append("*");
            }
        }
        return name.toString();
    }

    @JsonIgnore
    public String getPatName(boolean hintName) {
        if (hintName) {
            return getPatNameHint();
        }
        return patName;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setPatRes(IllPatRes patRes) {
        // Null is replaced by an empty IllPatRes, so code reading patRecord after this call finds
        // an object.
        if (patRes == null)
            patRes = new IllPatRes();
        this.patRecord = patRes;
    }

    public void setDefaultPatRes(IllPatRes patRes) {
        if (patRes == null)
            patRes = new IllPatRes();
        this.defaultPatRecord = patRes;
    }

    @JsonIgnore
    public String[] getData() {// 获取显示在页面的基本数据 数组形式
        String[] values = new String[]{"", "", ""};
        // All three values stay empty unless both the gender code and the ID card are present;
        // gender comes from patGender, not from the card.
        if (TextUtils.isEmpty(patGender) || TextUtils.isEmpty(getPatIdcard()))
            return values;
        //性别---年龄---地区
        String gender = "未知";
        if ("M".equals(patGender))
            gender = "男";
        if ("F".equals(patGender))
            gender = "女";
        values[0] = gender;
        values[1] = (IdCardValidator.getAge(getPatIdcard())) + "岁";
        // The area name comes from patRecord and is empty when no record is attached.
        if (patRecord == null || patRecord.equals("null"))
            values[2] = "";
        else
            values[2] = patRecord.areaName;
        return values;
    }
}
