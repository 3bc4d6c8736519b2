/*
 * Pairs a consultation message with its sender, who is either a patient or a doctor. It derives
 * the avatar, the styled name and the chat side from whichever sender is present.
 */
package dranodor.net.res.consult1;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.UserPat;

/**
 * describe:医患交流中患者提问的回复消息记录的返回对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultReplyRes implements Serializable {

    //    咨询医生信息
    public DocRes userDocVo;
//    患者信息
    public UserPat userPat;
//    病人医生提问 回复时的消息 consult_reply而已
    public ConsultMessage consultMessage;


    /**
     * The doctor's avatar wins when both senders are set; with neither, the result is an empty
     * string.
     */
    public String getReplyHead() {
        String url = userPat != null ? userPat.patAvatar : "";
        url = userDocVo != null ? userDocVo.docAvatar : url;
        return url;
    }

    /**
     * Doctor data overrides patient data here as well. Returns null when neither sender is
     * present.
     */
    public Spanned getReplyName() {
        Spanned sp = null;
        if (userPat != null) {
            sp = getName(userPat.patName, "", "");
        }
        if (userDocVo != null) {
            sp = getName(userDocVo.docName, userDocVo.docTitle, userDocVo.deptName);
        }
        return sp;
    }


    /**
     * 名称设置
     *
     * @param name  名称
     * @param zw    职位
     * @param dept  科室
     */
    public Spanned getName(String name, String zw, String dept) {
        if (zw == null) zw = "";
        if (zw == null) dept = "";

        // Builds HTML with the name in dark grey. When non-empty, the title and the department
        // follow in smaller, lighter text, separated by non-breaking spaces and a bar.
        // Html.fromHtml then converts the markup to a Spanned.
        String html = "<html><body><font color=#333333>" + name + "</font>";
        if (!TextUtils.isEmpty(zw))
            html += "<small><font color=#666666>&nbsp;&nbsp;" + zw + "</font></small>";
        if (!TextUtils.isEmpty(dept))
            html += "<small><font color=#666666>&nbsp;&nbsp;|&nbsp;&nbsp;" + dept + "</font></small>";

        html += "</body></html>";
        Spanned n = Html.fromHtml(html);

        return n;
    }

    /**
     * Returns "" when there is no doctor. Otherwise it returns the department and the title joined
     * by a spaced bar.
     */
    public String getDept() {
        if (userDocVo == null) return "";
        return userDocVo.deptName + "  |  " + userDocVo.docTitle;
    }


    /**
     * False only when just a patient is set; a doctor, or no sender at all, gives true.
     */
    public boolean getMsgSenderType() {
        if (userPat == null && userDocVo == null)
            return true;
        return userDocVo != null;
    }


    /**
     * Kept out of Jackson output. True only when the message's replier type is exactly "DOC".
     */
    @JsonIgnore
    public boolean isMeSender() {
        if (consultMessage == null) return false;
        return "DOC".equals(consultMessage.replierType);
    }

}
